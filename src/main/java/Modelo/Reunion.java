/*
 * Models a meeting as a non-traceable element with its place, date and results as plain strings
 * and a list of participants who attended.
 */
package Modelo;

import java.util.ArrayList;

public class Reunion extends Elemento_no_trazable{
    private String lugar; 
    private String fecha; 
    private String resultados;  
  
    private ArrayList<Participante> mAsistentes = new ArrayList<Participante>(); 

    public String getFecha(){
        return fecha;
    } 

    public void setFecha(String val){
        this.fecha=val;
    } 

    public String getLugar(){
        return lugar;
    } 

    public void setLugar(String val){
        this.lugar=val;
    } 

    public String getResultados() {
        return resultados;
    }

    public void setResultados(String resultados) {
        this.resultados = resultados;
    }

    /**
     * Returns the live list, so a removal in eliminarObjetos is seen by anyone holding it.
     */
    public ArrayList<Participante> getMAsistentes() {
        return mAsistentes;
    }

    public void setMAsistentes(ArrayList<Participante> asistentes) {
        this.mAsistentes = asistentes;
    }

    /**
     * A removed participant also leaves the attendees.
     */
    @Override
    public void eliminarObjetos(Object o) {
        // The inherited handling runs first. Removal matches by equals and does nothing when the
        // object is not an attendee.
        super.eliminarObjetos(o);
        getMAsistentes().remove(o);
    }
}

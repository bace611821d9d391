/*
 * Models an information requirement as a traceable element: a description, a maximum and an
 * average lifetime (each a value plus a unit), the counts nMax and nMed, priority and status
 * labels, and a list of Dato_Especifico entries. crearDato_Especifico and eliminar change that
 * list in memory only; neither writes to a database.
 */
package Modelo;

import java.util.ArrayList;

public class Req_informacion extends Elemento_trazable{
    private String descripcion; 
    /**
     * Value half of the maximum lifetime; its unit is held apart in tiempoMaxVida_Unidad. The
     * average lifetime is split the same way.
     */
    private int tiempMaxVida_Valor; 
    private String tiempoMaxVida_Unidad;  
    private int tiempoMedVida_Valor; 
    private String tiempoMedVida_Unidad; 
    private int nMax; 
    private int nMed; 
    private String importancia; 
    private String urgencia; 
    private String estadodeDesarrollo; 
    private String estabilidad; 
    
    private ArrayList<Dato_Especifico> mDato_Especifico = new ArrayList<Dato_Especifico>(); 

    public String getDescripcion(){
        return descripcion;
    } 

    public void setDescripcion(String val){
        this.descripcion=val;
    } 

    /**
     * Returns the live list, so changes made through it skip the observer notification that
     * crearDato_Especifico sends.
     */
    public ArrayList<Dato_Especifico> getDato_Especifico(){
        return mDato_Especifico;
    } 

    public void setDato_Especifico(ArrayList<Dato_Especifico> val){
        this.mDato_Especifico=val;
    } 

    public int getNMax(){
        return nMax;
    } 

    public void setNMax(int val){
        this.nMax=val;
    } 

    public int getNMed(){
        return nMed;
    } 

    public void setNMed(int val){
        this.nMed=val;
    } 

    public int getTiempMaxVida_Valor(){
        return tiempMaxVida_Valor;
    } 

    public void setTiempMaxVida_Valor(int val){
        this.tiempMaxVida_Valor=val;
    } 

    public String getTiempoMaxVida_Unidad(){
        return tiempoMaxVida_Unidad;
    } 

    public void setTiempoMaxVida_Unidad(String val){
        this.tiempoMaxVida_Unidad=val;
    } 

    public String getTiempoMedVida_Unidad(){
        return tiempoMedVida_Unidad;
    } 

    public void setTiempoMedVida_Unidad(String val){
        this.tiempoMedVida_Unidad=val;
    } 

    public int getTiempoMedVida_Valor(){
        return tiempoMedVida_Valor;
    } 

    public void setTiempoMedVida_Valor(int val){
        this.tiempoMedVida_Valor=val;
    } 
     
    /**
     * Appends a new entry built from the two strings, calls setChanged and then notifyObservers so
     * observers hear of it, and returns the entry.
     */
    public Dato_Especifico crearDato_Especifico(String descripcion, String comentarios) { 
        Dato_Especifico dat = new Dato_Especifico(); 
        dat.setDescripcion(descripcion); 
        dat.setComentarios(comentarios); 
        mDato_Especifico.add(dat); 
        
        this.setChanged();
        this.notifyObservers();
        
        return dat;
    }

    public String getEstabilidad() {
        return estabilidad;
    }

    public void setEstabilidad(String val) {
        this.estabilidad = val;
    }

    public String getEstadodeDesarrollo() {
        return estadodeDesarrollo;
    }

    public void setEstadodeDesarrollo(String val) {
        this.estadodeDesarrollo = val;
    }

    public String getImportancia() {
        return importancia;
    }

    public void setImportancia(String val) {
        this.importancia = val;
    }

    public String getUrgencia() {
        return urgencia;
    }

    public void setUrgencia(String val) {
        this.urgencia = val;
    }

    /**
     * Removal matches by equals and ignores an object not in the list. No observers are notified.
     */
    public void eliminar(Object o) {
        this.getDato_Especifico().remove(o);
    }

}

/*
 * A non-traceable organization with contact strings and a list of associated participants.
 */
package Modelo;

import java.util.ArrayList;

public class Organizacion extends Elemento_no_trazable {

    private String direccion;
    private String telefono;
    private String fax;
    //part_Asociados indica la lista de los participantes asociados a la organización
    private ArrayList<Participante> part_Asociados;

    /**
     * The associated list starts empty, so removals and getters never meet null here unless a
     * setter is given null.
     */
    public Organizacion() {
         part_Asociados = new ArrayList();
    }

    public String getDireccion() {
        return direccion;
    }

    public void setDireccion(String val) {
        direccion = val;
    }

    public String getFax() {
        return fax;
    }

    public void setFax(String val) {
        fax = val;
    }

    public ArrayList<Participante> getPart_Asociados() {
        return part_Asociados;
    }

    public void setPart_Asociados(ArrayList<Participante> val) {
        part_Asociados = val;
    }

    public String getTelefono() {
        return telefono;
    }

    public void setTelefono(String val) {
        telefono = val;
    }

    /**
     * A removed participant also leaves the associated participants.
     */
    @Override
    public void eliminarObjetos(Object o) {
        // Clears the object from the inherited author and source lists, then from the associated
        // list. Each removal drops at most one occurrence.
        super.eliminarObjetos(o);
        getPart_Asociados().remove(o);
    }

}

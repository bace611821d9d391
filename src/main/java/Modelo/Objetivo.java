/*
 * A traceable objective with priority and state strings and a list of child objectives.
 * eliminarObjetos also drops a removed element from that list.
 */
package Modelo;

import java.util.ArrayList;

public class Objetivo extends Elemento_trazable {

    private String Descripcion;
    private String importancia;
    private String urgencia;
    private String estadodeDesarrollo;
    private String estabilidad;
    /**
     * Starts empty. Nothing in this class sets isSubobjetivo when a child is added, so callers
     * must keep the two consistent.
     */
    private ArrayList<Objetivo> mSubobjetivo;
    private boolean isSubobjetivo;

    /**
     * Every new objective starts as top-level, with an empty child list.
     */
    public Objetivo() {

        isSubobjetivo = false;
        mSubobjetivo = new ArrayList();
    }

    public String getDescripcion() {
        return Descripcion;
    }

    public void setDescripcion(String val) {
        Descripcion = val;
    }

    public String getEstabilidad() {
        return estabilidad;
    }

    public void setEstabilidad(String val) {
        estabilidad = val;
    }

    public String getEstadodeDesarrollo() {
        return estadodeDesarrollo;
    }

    public void setEstadodeDesarrollo(String val) {
        estadodeDesarrollo = val;
    }

    public String getImportancia() {
        return importancia;
    }

    public void setImportancia(String val) {
        importancia = val;
    }

    public String getUrgencia() {
        return urgencia;
    }

    public void setUrgencia(String val) {
        urgencia = val;
    }

    public ArrayList<Objetivo> getMSubobjetivo() {
        return mSubobjetivo;
    }

    public void setMSubobjetivo(ArrayList<Objetivo> mSubobjetivo) {
        this.mSubobjetivo = mSubobjetivo;
    }

    public boolean isIsSubobjetivo() {
        return isSubobjetivo;
    }

    public void setIsSubobjetivo(boolean isSubobjetivo) {
        this.isSubobjetivo = isSubobjetivo;
    }

    /**
     * A removed objective also leaves the subobjectives of this one.
     */
    @Override
    public void eliminarObjetos(Object o) {
        // The inherited removals run first on the author, source, target and origin lists. Every
        // removal uses the identifier-based equals, so a different instance with the same
        // identifier is also removed.
        super.eliminarObjetos(o);
        getMSubobjetivo().remove(o);
    }
}

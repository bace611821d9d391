/*
 * A plain description and comment pair. It is not traceable and not persisted by annotations.
 */
package Modelo;

public class Dato_Especifico {

    private String descripcion;
    private String comentarios;

    public String getComentarios() {
        return comentarios;
    }

    public void setComentarios(String val) {
        comentarios = val;
    }

    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String val) {
        descripcion = val;
    }

    /**
     * The tree label is the description alone, or "null" when it is unset.
     */
    public String toString() {
        return getDescripcion();
    }

}

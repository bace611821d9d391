/*
 * Base type for non-traceable document elements: an identifier, a name, a comment, and author and
 * source lists of participants. Subclasses extend eliminarObjetos so that removing a participant
 * clears it from every list they add.
 */
package Modelo;

import java.util.ArrayList;

public class Elemento_no_trazable {

    private String identificador;
    private String nombre;
    private String comentario;
    /**
     * Both lists start empty in the constructor, so the getters never return null unless a setter
     * is given null.
     */
    private ArrayList<Participante> mAutor;
    private ArrayList<Participante> mFuente;

    public Elemento_no_trazable() {
        mAutor = new ArrayList();
        mFuente = new ArrayList();
    }

    public String getComentario() {
        return comentario;
    }

    public void setComentario(String val) {
        comentario = val;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String val) {
        nombre = val;
    }

    /**
     * Label shown in the tree: for identifier "X1" and name "Alta" it gives "X1 Alta". An unset
     * part prints as "null".
     */
    public String toString() {
        return getIdentificador()+ " " + getNombre();
    }

    public ArrayList<Participante> getMAutor() {
        return mAutor;
    }

    public void setMAutor(ArrayList<Participante> mAutor) {
        this.mAutor = mAutor;
    }

    public ArrayList<Participante> getMFuente() {
        return mFuente;
    }

    public void setMFuente(ArrayList<Participante> mFuente) {
        this.mFuente = mFuente;
    }

    /**
     * List.remove(Object) drops only the first equal entry from each list and does nothing when
     * the object is absent.
     */
    public void eliminarObjetos(Object o) {
        getMAutor().remove(o);
        getMFuente().remove(o);
    }

    /**
     * @return the identificador
     */
    public String getIdentificador() {
        return identificador;
    }

    /**
     * @param identificador the identificador to set
     */
    public void setIdentificador(String identificador) {
        this.identificador = identificador;
    }
}

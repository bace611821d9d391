/*
 * Base JPA entity for traceable elements, keyed by the identifier string. It also extends
 * Observable so subclasses can announce changes. Authors, sources and the trace links to origin
 * and destination elements live only in memory. equals and hashCode both rest on the identifier,
 * which is what the removals in eliminarObjetos compare against.
 */
package Modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Observable;

import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Transient;

@Entity
@Table(name = "ElementoTrazable")
public class Elemento_trazable extends Observable implements Serializable {

    /**
     * Primary key; equals and hashCode below use only this field.
     */
    @Id
    private String identificador;
    private String nombre;
    private String comentario;
    /**
     * The four relation lists are marked transient, so JPA does not store them; only scalar fields
     * are persisted. The no-argument constructor gives every instance, loaded or new, four empty
     * lists.
     */
    @Transient
    private ArrayList<Participante> mAutor;
    @Transient
    private ArrayList<Participante> mFuente;
    @Transient
    private ArrayList<Elemento_trazable> mDestino;
    @Transient
    private ArrayList<Elemento_trazable> mOrigen;

    public Elemento_trazable() {
        mAutor = new ArrayList();
        mFuente = new ArrayList();
        mDestino = new ArrayList();
        mOrigen = new ArrayList();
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

    public ArrayList<Elemento_trazable> getMDestino() {
        return mDestino;
    }

    public void setMDestino(ArrayList<Elemento_trazable> mDestino) {
        this.mDestino = mDestino;
    }

    public ArrayList<Elemento_trazable> getMOrigen() {
        return mOrigen;
    }

    public void setMOrigen(ArrayList<Elemento_trazable> mOrigen) {
        this.mOrigen = mOrigen;
    }

    /**
     * Compares with ==, so only the very same instance counts. A different object with an equal
     * identifier is not found, unlike with eliminarObjetos.
     */
    public boolean buscarMOrigen(Elemento_trazable busqueda) {
        int i = 0;
        boolean encontrado = false;

        while (i < getMOrigen().size() && !encontrado) {
            if (getMOrigen().get(i) == busqueda) {
                encontrado = true;
            } else {
                i++;
            }
        }
        return encontrado;
    }

    /**
     * Each remove uses equals, so an element with the same identifier is removed even if it is
     * another instance. At most one occurrence leaves each list.
     */
    public void eliminarObjetos(Object o) {
        getMAutor().remove(o);
        getMDestino().remove(o);
        getMFuente().remove(o);
        getMOrigen().remove(o);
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

    /**
     * Two elements are equal only when they share the exact runtime class and the same identifier.
     * Two null identifiers also count as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Elemento_trazable other = (Elemento_trazable) obj;
        if ((this.identificador == null) ? (other.identificador != null) : !this.identificador.equals(other.identificador)) {
            return false;
        }
        return true;
    }

    /**
     * Trace: 23 * 3 = 69, plus the identifier's hash; a null identifier gives 69. This stays
     * consistent with equals.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 23 * hash + (this.identificador != null ? this.identificador.hashCode() : 0);
        return hash;
    }
}

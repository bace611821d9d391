/*
 * JPA entity for an exception attached to a use-case step. It stores the exception's condition,
 * action, performance and ending fields. escribirExcepcion turns them into a Spanish sentence that
 * callers keep as the description, which is also the tree label. Identity is the generated numeric
 * id.
 */
package Modelo;

import java.io.Serializable;
import java.util.Observable;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Entity
@Table(name = "Excepcion")
public class Excepcion extends Observable implements Serializable {

    /**
     * Stays 0 until JPA assigns it on persist, so before that all unsaved exceptions are equal
     * under equals and share one hash.
     */
    @Id
    @GeneratedValue(strategy = GenerationType.AUTO)
    private long id;
    private String condicionEXC;
    private String terminacionEXC;
    private String tipoAccionEXC;
    private String AccionEXC;
    private int valorRendimientoEXC;
    private String unidadRendimientoEXC;
    private String descripcion;
    private String nombre;
    private String comentario;
    /**
     * Owning side of the link to the step, so this field is what stores the relation.
     */
    @ManyToOne
    private Paso mPaso;
    
    
    public Excepcion() {
      
    }

    
    public String getAccionEXC() {
        return AccionEXC;
    }

    public void setAccionEXC(String val) {
        AccionEXC = val;
    }

    public String getCondicionEXC() {
        return condicionEXC;
    }

    public void setCondicionEXC(String val) {
        condicionEXC = val;
    }

    
    public String getTerminacionEXC() {
        return terminacionEXC;
    }

    public void setTerminacionEXC(String val) {
        terminacionEXC = val;
    }

    public String getTipoAccionEXC() {
        return tipoAccionEXC;
    }

    public void setTipoAccionEXC(String val) {
        tipoAccionEXC = val;
    }

    public String getUnidadRendimientoEXC() {
        return unidadRendimientoEXC;
    }

    public void setUnidadRendimientoEXC(String val) {
        unidadRendimientoEXC = val;
    }

    public int getValorRendimientoEXC() {
        return valorRendimientoEXC;
    }

    public void setValorRendimientoEXC(int val) {
        valorRendimientoEXC = val;
    }

    /**
     * Only the three exact action-type strings add an action clause; any other value adds none. A
     * null type throws NullPointerException. The parameter shadows the name field and supplies the
     * actor or the included use case. Trace: condition "x", type "Acción del sistema", action "y",
     * ending "z" give "Si x, el sistema y, a continuación este caso de uso z".
     */
    public String escribirExcepcion(String nombre) {

        String mensaje = "";

        mensaje = "Si " + getCondicionEXC();
        if (tipoAccionEXC.equals("Acción del sistema")) {
            mensaje = mensaje + ", el sistema " + getAccionEXC();
        }
        if (tipoAccionEXC.equals("Acción del actor:")) {
            mensaje = mensaje + ", el actor " + getAccionEXC() + " " + nombre;
        }
        if (tipoAccionEXC.equals("Inclusión/Extensión:")) {
            mensaje = mensaje + " se realiza el caso de uso " + nombre;
        }
        mensaje = mensaje + ", a continuación este caso de uso " + getTerminacionEXC();

        return mensaje;
    }

    /**
     * @return the descripcion
     */
    public String getDescripcion() {
        return descripcion;
    }

    /**
     * @param descripcion the descripcion to set
     */
    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    /**
     * Returns the stored description, not a freshly built sentence, so the label changes only when
     * setDescripcion is called.
     */
    public String toString() {
        return getDescripcion();
  
    }

    /**
     * @return the id
     */
    public long getId() {
        return id;
    }

    /**
     * @param id the id to set
     */
    public void setId(long id) {
        this.id = id;
    }

    /**
     * Equality rests only on the generated id and the exact runtime class.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Excepcion other = (Excepcion) obj;
        if (this.id != other.id) {
            return false;
        }
        return true;
    }

    /**
     * Folds the 64-bit id into an int: 37 * 3 = 111, plus the high half XORed with the low half.
     * An id of 0 gives 111.
     */
    @Override
    public int hashCode() {
        int hash = 3;
        hash = 37 * hash + (int) (this.id ^ (this.id >>> 32));
        return hash;
    }

    public Paso getMPaso() {
        return mPaso;
    }

    public void setMPaso(Paso mPaso) {
        this.mPaso = mPaso;
    }

    /**
     * @return the nombre
     */
    public String getNombre() {
        return nombre;
    }

    /**
     * @param nombre the nombre to set
     */
    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

    /**
     * @return the comentario
     */
    public String getComentario() {
        return comentario;
    }

    /**
     * @param comentario the comentario to set
     */
    public void setComentario(String comentario) {
        this.comentario = comentario;
    }
}

/*
 * Defines a use case as a JPA entity. It holds descriptive attributes and an ordered list of
 * steps. crearPaso builds, numbers, stores and announces each new step. eliminar deletes a step's
 * exceptions first and then removes the step from the database. Every database operation opens its
 * own EntityManager from the factory that DocumentoReq supplies and closes it when it is done.
 */
package Modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity
@Table(name = "CasoDeUso")
public class Caso_de_uso extends Elemento_trazable implements Serializable {

    private boolean esAbstracto;
    private String eventoActivacion;
    private int frecuencia;
    private String unidadFrecuencia;
    private String precondicion;
    private String postcondicion;
    /**
     * Number that the next created step receives. It starts at 1 and only rises, so deleting a
     * step does not free its number.
     */
    private int contador;
    private String importancia;
    private String urgencia;
    private String estadodeDesarrollo;
    private String estabilidad;
    /**
     * The link is owned by the mCU field in Paso, so setMCU on each step is what stores the
     * relation, not this list.
     */
    @OneToMany(mappedBy = "mCU")
    private List<Paso> mPaso = new ArrayList<Paso>();

    public Caso_de_uso() {
        contador = 1;
    }

    public boolean getEsAbstracto() {
        return esAbstracto;
    }

    public void setEsAbstracto(boolean val) {
        esAbstracto = val;
    }

    public String getEventoActivacion() {
        return eventoActivacion;
    }

    public void setEventoActivacion(String val) {
        eventoActivacion = val;
    }

    public int getFrecuencia() {
        return frecuencia;
    }

    public void setFrecuencia(int val) {
        frecuencia = val;
    }

    public List<Paso> getPaso() {
        return mPaso;
    }

    public void setPaso(List<Paso> val) {
        mPaso = val;
    }

    public String getPostcondicion() {
        return postcondicion;
    }

    public void setPostcondicion(String val) {
        postcondicion = val;
    }

    public String getPrecondicion() {
        return precondicion;
    }

    public void setPrecondicion(String val) {
        precondicion = val;
    }

    public String getUnidadFrecuencia() {
        return unidadFrecuencia;
    }

    public void setUnidadFrecuencia(String val) {
        unidadFrecuencia = val;
    }
    
    /**
     * Trace: with contador at 1, the step gets number 1, contador becomes 2, and the description
     * becomes "1. " followed by the step's own sentence. The step is persisted before observers
     * are told. setChanged must come before notifyObservers, or Observable sends nothing.
     */
    public Paso crearPaso(boolean condicional, String condicion, String tipoAccion, String accion, int valorRendimiento, String unidadRendimiento, String nombreA) {
Paso p = new Paso();
        p.setEsCondicional(condicional);
        p.setCondicion(condicion);
        p.setTipoAccion(tipoAccion);
        p.setAccion(accion);
        p.setValorRendimiento(valorRendimiento);
        p.setUnidadRendimiento(unidadRendimiento);
        p.setNombre(nombreA);
        p.setContador(contador);
        contador++;
        p.setMCU(this);
        String texto = String.valueOf(p.getContador()) + ". " + p.escribirPaso(nombreA);
        p.setDescripcion(texto);
        getPaso().add(p);
        grabar(p);
        setChanged();
        notifyObservers();
        return p;
    }

    /**
     * Linear scan by step id. It returns the first match, or null when the list is empty or no id
     * matches.
     */
    public Paso buscarPaso(int id) {
        int i = 0;
        boolean encontrado = false;
        while ((i < getPaso().size()) && !encontrado) {
            if (getPaso().get(i).getId() == id) {
                encontrado = true;
            } else {
                i++;
            }
        }
        if (encontrado) {
            return getPaso().get(i);
        } else {
            return null;
        }
    }

    public int getContador() {
        return contador;
    }

    public void setContador(int contador) {
        this.contador = contador;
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

    /**
     * The argument must be a Paso, or the cast throws. The loop fixes the count first and always
     * takes index 0, so it relies on p.eliminar removing that exception from the list. The step is
     * then looked up again by id in a fresh EntityManager and deleted; on failure the transaction
     * is rolled back.
     */
    public void eliminar(Object o) {
        Paso p = (Paso) o;
        getPaso().remove(p);
        int tamaño = p.getExcepcion().size();
        for (int i = 0; i < tamaño; i++) {
            p.eliminar(p.getExcepcion().get(0));
        }
        EntityManagerFactory emf = DocumentoReq.getFactoria();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        Paso eliminado = em.find(Paso.class, p.getId());
        try {
            em.remove(eliminado);
            em.getTransaction().commit();
        } catch (Exception e) {
            em.getTransaction().rollback();
        }
        em.close();
    }

    /**
     * Persists one object in its own short transaction. The manager is closed in finally on both
     * success and failure.
     */
    public void grabar(Object object) {
        EntityManagerFactory emf = DocumentoReq.getFactoria();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        try {
            em.persist(object);
            em.getTransaction().commit();
        } catch (Exception e) {
            e.printStackTrace();
            // A failed commit has already ended the transaction.
            if (em.getTransaction().isActive())
                em.getTransaction().rollback();
        } finally {
            em.close();
        }
    }
   
}

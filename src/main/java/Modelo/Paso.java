/*
 * Represents one step of a use case as a JPA entity in table Paso: its action type, action,
 * optional condition, performance value and unit, step number and display text, plus its owning
 * Caso_de_uso and its exceptions. escribirPaso turns the step into a Spanish sentence.
 * crearExcepcion builds an Excepcion for this step, adds it to the list, persists it through
 * grabar and then notifies observers. eliminar drops one from the list and deletes its row. Each
 * database call opens and closes its own entity manager from DocumentoReq.getFactoria().
 */
package Modelo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

import javax.persistence.Entity;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

@Entity 
@Table(name = "Paso") 
public class Paso extends Observable implements Serializable{
    @Id 
    @GeneratedValue(strategy = GenerationType.AUTO)
    private int id; 
    /**
     * When true, escribirPaso opens the sentence with "Si " followed by the condition.
     */
    private boolean esCondicional;  
    private String condicion; 
    private String tipoAccion;  
    private String accion; 
    private int valorRendimiento; 
    private String unidadRendimiento;  
    /**
     * Step number, written as the "Paso N: " prefix of each exception description made by
     * crearExcepcion.
     */
    private int contador; 
    private String descripcion; 
    private String nombre; 

    @ManyToOne
    private Caso_de_uso mCU; 
    
    /**
     * The Excepcion side owns this link through its mPaso field, so crearExcepcion must call
     * setMPaso for the link to be stored.
     */
    @OneToMany(mappedBy = "mPaso") 
    private List<Excepcion> mExcepcion = new ArrayList<Excepcion>(); 

    public String getAccion(){
        return accion;
    } 

    public void setAccion(String val){
        this.accion=val;
    } 

    public String getCondicion(){
        return condicion;
    } 

    public void setCondicion(String val){
        this.condicion=val;
    } 

    public boolean getEsCondicional(){
        return esCondicional;
    } 

    public void setEsCondicional(boolean val){
        this.esCondicional=val;
    } 

    /**
     * Returns the live list, not a copy; crearExcepcion and eliminar change it through this
     * getter.
     */
    public List<Excepcion> getExcepcion(){
        return mExcepcion;
    } 
    
    public void setExcepcion(List<Excepcion> val){
        this.mExcepcion=val;
    } 

    public String getTipoAccion(){
        return tipoAccion;
    } 

    public void setTipoAccion(String val){
        this.tipoAccion=val;
    } 

    public String getUnidadRendimiento(){
        return unidadRendimiento;
    } 

    public void setUnidadRendimiento(String val){
        this.unidadRendimiento=val;
    } 

    public int getValorRendimiento(){
        return valorRendimiento;
    } 

    public void setValorRendimiento(int val){
        this.valorRendimiento=val;
    } 

    /**
     * tipoAccion must match one of the three labels exactly, including the colon on the actor and
     * inclusion labels. Any other value leaves a conditional step as "Si " plus the condition and
     * a plain step as an empty string. A null tipoAccion throws. Example: a plain step with
     * "Acción del sistema" and accion "valida los datos" gives "El sistema valida los datos".
     */
    public String escribirPaso(String nombre){
       String mensaje=""; 
       if (esCondicional==true){ 
           mensaje="Si "+ this.getCondicion(); 
           if (tipoAccion.equals("Acción del sistema")){ 
              mensaje+=", el sistema "+ this.getAccion(); 
           } 
    
           if (tipoAccion.equals("Acción del actor:")){ 
               // With condition "confirma", accion "avisa al" and nombre "Cliente", this gives "Si
               // confirma, el actor avisa al Cliente".
               mensaje+=", el actor "+ this.getAccion()+" "+nombre; 
           } 
           if (tipoAccion.equals("Inclusión/Extensión:")){ 
               mensaje+=" se realiza el caso de uso "+nombre; 
           } 
       } 
       else{ 
           if (tipoAccion.equals("Acción del sistema")){ 
               mensaje="El sistema "+ this.getAccion(); 
           } 
           if (tipoAccion.equals("Acción del actor:")){ 
               mensaje="El actor "+ this.getAccion()+" "+nombre; 
           } 
    
           if (tipoAccion.equals("Inclusión/Extensión:")){ 
               mensaje="Se realiza el caso de uso "+nombre; 
           } 
       } 
       
       return mensaje; 
       
    }
    
    public Excepcion crearExcepcion(String nombre,String accion,String condicion,String terminacion,String tipoacc,String unidad,int valor) {
        Excepcion ex=new Excepcion(); 
        ex.setAccionEXC(accion); 
        ex.setCondicionEXC(condicion); 
        ex.setTerminacionEXC(terminacion); 
        ex.setTipoAccionEXC(tipoacc); 
        ex.setUnidadRendimientoEXC(unidad); 
        ex.setValorRendimientoEXC(valor); 
        ex.setNombre(nombre); 
        ex.setMPaso(this); 
        // With contador 4, the description starts "Paso 4: ".
        String texto="Paso "+contador+": "+ex.escribirExcepcion(nombre); 
        ex.setDescripcion(texto); 
        this.getExcepcion().add(ex); 
        // Only the exception is written, in its own transaction; the Paso itself is not saved
        // here.
        this.grabar(ex);
       
        // Observable notifies only after setChanged, so this order is required.
        this.setChanged(); 
        this.notifyObservers(); 
        
        return ex; 
        
    }

    public int getContador() {
        return contador;
    }

    public void setContador(int contador) {
        this.contador = contador;
    }

    @Override
    public String toString(){
        return this.getDescripcion();
    } 
    
    public String getDescripcion() {
        return descripcion;
    }

    public void setDescripcion(String descripcion) {
        this.descripcion = descripcion;
    }

    public void eliminar(Object o) {
        this.getExcepcion().remove(o);
        
        Excepcion ex = (Excepcion) o;
       
        EntityManagerFactory emf = DocumentoReq.getFactoria();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        
       
        // remove accepts only an instance managed by this entity manager, so the row is reloaded
        // by id. If nothing is found or removal fails, the transaction is rolled back and nothing
        // is reported.
        Excepcion eliminado= em.find(Excepcion.class, ex.getId());
        
        
        try{
        em.remove(eliminado);
        em.getTransaction().commit();
        }
        catch(Exception e){
            em.getTransaction().rollback();
        }
        
        em.close();
        
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        final Paso other = (Paso) obj;
        if (this.id != other.id) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = 7;
        hash = 67 * hash + (this.id ^ (this.id >>> 32));
        return hash;
    }
    
    /**
     * Each call opens its own entity manager on the program's factory, and its own transaction.
     * Errors are printed and rolled back, not rethrown.
     */
    public void grabar(Object object) {
       
        EntityManagerFactory emf = DocumentoReq.getFactoria();
        EntityManager em = emf.createEntityManager();
        em.getTransaction().begin();
        
         
        try{
        em.persist(object);
        em.getTransaction().commit();
         }
        catch(Exception e){
            
            e.printStackTrace();
            // A failed commit has already ended the transaction.
            if (em.getTransaction().isActive())
                em.getTransaction().rollback();
        }
        
        
        finally{
            em.close();
        }
    }

    public Caso_de_uso getMCU() {
        return mCU;
    }

    public void setMCU(Caso_de_uso mCU) {
        this.mCU = mCU;
    }

    public String getNombre() {
        return nombre;
    }

    public void setNombre(String nombre) {
        this.nombre = nombre;
    }

}

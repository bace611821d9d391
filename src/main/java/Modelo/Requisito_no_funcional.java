/*
 * Holds a non-functional requirement's description, importance, urgency, development state and
 * stability as a traceable element, with plain getters and setters.
 */
package Modelo;

public class Requisito_no_funcional extends Elemento_trazable{
    /**
     * Each value is an unchecked string, so any text, or null, can be stored.
     */
    private String descripcion; 
    private String importancia; 
    private String urgencia; 
    private String estadodeDesarrollo; 
    private String estabilidad;  

    public String getDescripcion(){
        return descripcion;
    } 

    public void setDescripcion(String val){
        this.descripcion=val;
    } 

    public String getEstabilidad(){
        return estabilidad;
    } 

    public void setEstabilidad(String val){
        this.estabilidad=val;
    } 

    public String getEstadodeDesarrollo(){
        return estadodeDesarrollo;
    } 

    public void setEstadodeDesarrollo(String val){
        this.estadodeDesarrollo=val;
    } 

    public String getImportancia(){
        return importancia;
    } 

    public void setImportancia(String val){
        this.importancia=val;
    } 

    public String getUrgencia(){
        return urgencia;
    } 

    public void setUrgencia(String val){
        this.urgencia=val;
    }
    
}

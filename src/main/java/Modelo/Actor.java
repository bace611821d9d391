/*
 * A traceable element that adds one free-text representation string to the inherited fields.
 */
package Modelo;

public class Actor extends Elemento_trazable {
    private String representacion;

    public String getRepresentacion() {
        return representacion;
    }

    public void setRepresentacion(String val) {
        representacion = val;
    }

    
}

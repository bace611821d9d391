/*
 * A traceable element carrying a text body and one boolean flag.
 */
package Modelo;

public class Parrafo extends Elemento_trazable {

    private String Texto;
    private boolean esElemGlo;

    public String getTexto() {
        return Texto;
    }

    public void setTexto(String val) {
        Texto = val;
    }

    public boolean getEsElemGlo() {
        return esElemGlo;
    }

    public void setEsElemGlo(boolean val) {
        esElemGlo = val;
    }
    
    
}

/*
 * A traceable element that stores an image path.
 */
package Modelo;

public class Fichero_grafico extends Elemento_trazable {

    //Ruta de la imagen.
    private String ruta;

    public String getRuta() {
        return ruta;
    }

    public void setRuta(String val) {
        ruta = val;
    }
    
    /**
     * Parses the identifier from index 4 on: "FIG-12" gives 12. A shorter identifier or a
     * non-digit tail throws.
     */
    public int crearIndice(){
        return Integer.parseInt(getIdentificador().substring(4));
    }

   
}

/*
 * A non-traceable element holding row and column header strings for a matrix.
 */
package Modelo;

import java.util.ArrayList;

public class Matriz_de_rastreabilidad extends Elemento_no_trazable {


    /**
     * Neither list is created by this class, so both stay null until their setters are called.
     */
    private ArrayList<String> fila;
    private ArrayList<String> columna;

   

    public ArrayList<String> getColumna() {
        return columna;
    }

    public void setColumna(ArrayList<String> val) {
        columna = val;
    }

    public ArrayList<String> getFila() {
        return fila;
    }

    public void setFila(ArrayList<String> val) {
        fila = val;
    }

    
}

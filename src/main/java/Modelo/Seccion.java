package Modelo;

import java.util.Enumeration;

import javax.swing.tree.DefaultMutableTreeNode;

public class Seccion extends Elemento_no_trazable {

    private boolean esApendice; 
    private String contador;  
            
    private String apendice="ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    
    public boolean getEsApendice()
    { 
        return esApendice;
    } 

    public void setEsApendice(boolean val)
    { 
        this.esApendice=val;
    } 

    /**
     * Calcula la numeración de la sección a partir de las secciones hijas
     * existentes y del padre; los apéndices se numeran con letras.
     */
    public void contador(Enumeration children,Object o){
        // cont starts at 1 and counts the Seccion children that are not appendices, so with two
        // existing child sections the new one gets 3; contA counts the appendices. Children of
        // other types are skipped.
        int cont=1;
        int contA=0;
        for(Enumeration e=children;e.hasMoreElements();){
             DefaultMutableTreeNode node=(DefaultMutableTreeNode)e.nextElement();
             Object obj=node.getUserObject();
             
             if(obj instanceof Seccion){
                 Seccion sec=(Seccion)obj;
                 if(sec.getEsApendice()){
                     contA++;
                 }
                 else
                     cont++;
             }
        }
        
         // A String parent means top level, giving "3.". A Seccion parent prefixes its own number,
         // e.g. "2." plus "3." gives "2.3.". Any other parent leaves contador unchanged.
         if(o instanceof String && !this.getEsApendice()){
           
             this.setContador(String.valueOf(cont)+".");
         }
         if(o instanceof Seccion &&  !this.getEsApendice()){
              Seccion sec=(Seccion)o;
              this.setContador(sec.getContador()+String.valueOf(cont)+".");
         }
         
         if(o instanceof String && this.getEsApendice()){
            
             // The letter index is the appendix count, so with none yet the result is "A.". Once
             // contA reaches the length of apendice, substring throws
             // StringIndexOutOfBoundsException.
             this.setContador(apendice.substring(contA, contA+1)+".");
         }
         if(o instanceof Seccion &&  this.getEsApendice()){
              Seccion sec=(Seccion)o;
              this.setContador(sec.getContador()+apendice.substring(contA,contA+1)+".");
         }
         
    }

    public String getContador() {
        return contador;
    }

    public void setContador(String contador) {
        this.contador = contador;
    }

    public String getApendice() {
        return apendice;
    }

    public void setApendice(String apendice) {
        this.apendice = apendice;
    }
    
}

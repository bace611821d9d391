/*
 * Form for a specific datum of an information requirement, with a description and comments.
 * Aceptar removes the datum being modified from the requirement, has the requirement create the
 * new one, and moves it from the end of the list to the old datum's place. aceptar then puts it in
 * the document lists and the tree.
 */
package Vista;

import Modelo.Dato_Especifico;
import Modelo.DocumentoReq;
import Modelo.Req_informacion;

import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Specific datum form, for the information requirement ri.
 */
public class jfrmDatoEspec extends jfrmElemento {
    Req_informacion ri;
    //Posición del dato modificado entre los del requisito
    int posicion = -1;
    JTextField jtxtDescripcion = new JTextField(25);
    JTextField jtxtComentarios = new JTextField(25);

    public jfrmDatoEspec(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo, Req_informacion ri) {
        super(frame, doc, nodo, hijo);
        this.ri = ri;
        initComponents();
    }

    private void initComponents() {
        setTitle("Crear dato específico");
        fila("Descripción:", jtxtDescripcion);
        fila("Comentarios:", jtxtComentarios);
        botones();
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (viejo != null) {
            ri.eliminar(viejo);
        }
        Dato_Especifico d = ri.crearDato_Especifico(jtxtDescripcion.getText(), jtxtComentarios.getText());
        mover(ri.getDato_Especifico(), posicion);
        aceptar(d);
    }

    public void modificando(Dato_Especifico d) {
        recordar(d);
        // Taken while the old datum is still in the list; for a new datum it stays -1, so mover
        // does nothing.
        posicion = ri.getDato_Especifico().indexOf(d);
        jtxtDescripcion.setText(d.getDescripcion());
        jtxtComentarios.setText(d.getComentarios());
    }
}

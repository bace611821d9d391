/*
 * Form for an actor: the common header, participant and traceability rows plus a field for what
 * the actor represents. Aceptar hands every field to the document, and aceptar places the actor it
 * creates in the document lists and the tree.
 */
package Vista;

import Modelo.Actor;
import Modelo.DocumentoReq;

import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Actor form.
 */
public class jfrmActor extends jfrmElemento {
    JTextField jtxtRepresentacion = new JTextField(25);

    public jfrmActor(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Actor");
        cabecera("ACT-");
        fila("Este actor representa:", jtxtRepresentacion);
        participantes();
        rastreabilidad();
        botones();
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        aceptar(doc.crear_Actor(jtxtIdentificador.getText(), jtxtNombre.getText(), jtxtComentario.getText(),
                lista(jlstautor), lista(jlstfuente), jtxtRepresentacion.getText(), lista(jlstDestino),
                lista(jlstOrigen)));
    }

    /**
     * rellenar fills the common fields and records the actor as viejo, so Aceptar and Cancelar
     * later replace it in place.
     */
    public void modificando(Actor a) {
        rellenar(a);
        jtxtRepresentacion.setText(a.getRepresentacion());
    }
}

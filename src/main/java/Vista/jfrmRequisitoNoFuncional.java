/*
 * Builds the non-functional requirement dialog with the RNF- prefix and one description field;
 * requisito lays out the rest, and there is no separate prioridad, participantes or botones call.
 * Aceptar passes the description, the four priority combos and the traceability lists to
 * doc.crearRequisito_noFuncional, and modificando restores the description and priority.
 */
package Vista;

import Modelo.DocumentoReq;
import Modelo.Requisito_no_funcional;

import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Non-functional requirement form.
 */
public class jfrmRequisitoNoFuncional extends jfrmElemento {
    JTextField jtxtDescripcion = new JTextField(25);

    public jfrmRequisitoNoFuncional(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Requisito no funcional");
        cabecera("RNF-");
        requisito(jtxtDescripcion);
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // The priority values reach the factory as combo texts, in the order importance, urgency,
        // state and stability.
        aceptar(doc.crearRequisito_noFuncional(jtxtIdentificador.getText(), jtxtNombre.getText(), jtxtComentario.getText(),
                lista(jlstautor), lista(jlstfuente), jtxtDescripcion.getText(), texto(jcmbImportancia),
                texto(jcmbUrgencia), texto(jcmbEstado), texto(jcmbEstabilidad), lista(jlstDestino), lista(jlstOrigen)));
    }

    public void modificando(Requisito_no_funcional rnf) {
        rellenar(rnf);
        prioridad(rnf.getImportancia(), rnf.getUrgencia(), rnf.getEstadodeDesarrollo(), rnf.getEstabilidad());
        jtxtDescripcion.setText(rnf.getDescripcion());
    }
}

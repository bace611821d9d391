/*
 * Form for a functional requirement: the header, then requisito adds the description, the priority
 * combos, participants, traceability and buttons. Aceptar passes every field to the document, and
 * aceptar places the new requirement; modificando fills the form from an existing one.
 */
package Vista;

import Modelo.DocumentoReq;
import Modelo.Req_funcional;

import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Functional requirement form.
 */
public class jfrmFuncional extends jfrmElemento {
    JTextField jtxtDescripcion = new JTextField(25);

    public jfrmFuncional(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Requisito funcional");
        cabecera("RF-");
        requisito(jtxtDescripcion);
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // texto() gives an empty string when a combo has no selection, so the four priority values
        // passed are never null.
        aceptar(doc.crearReqFuncional(jtxtIdentificador.getText(), jtxtNombre.getText(), jtxtComentario.getText(),
                lista(jlstautor), lista(jlstfuente), jtxtDescripcion.getText(), texto(jcmbImportancia),
                texto(jcmbUrgencia), texto(jcmbEstado), texto(jcmbEstabilidad), lista(jlstDestino), lista(jlstOrigen)));
    }

    public void modificando(Req_funcional rf) {
        rellenar(rf);
        prioridad(rf.getImportancia(), rf.getUrgencia(), rf.getEstadodeDesarrollo(), rf.getEstabilidad());
        jtxtDescripcion.setText(rf.getDescripcion());
    }
}

/*
 * Builds the restriction requirement dialog with the RR- prefix, and requisito builds everything
 * after the header around the description field. Aceptar hands the description, the priority texts
 * and the traceability lists to doc.crearRequisito_restriccion; modificando refills them from a
 * Requisito_restriccion.
 */
package Vista;

import Modelo.DocumentoReq;
import Modelo.Requisito_restriccion;

import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Restriction requirement form.
 */
public class jfrmRestriccion extends jfrmElemento {
    JTextField jtxtDescripcion = new JTextField(25);

    public jfrmRestriccion(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Requisito de restricción");
        cabecera("RR-");
        requisito(jtxtDescripcion);
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // No viejo handling is done here, so an edited restriction is rebuilt only from what the
        // form shows.
        aceptar(doc.crearRequisito_restriccion(jtxtIdentificador.getText(), jtxtNombre.getText(), jtxtComentario.getText(),
                lista(jlstautor), lista(jlstfuente), jtxtDescripcion.getText(), texto(jcmbImportancia),
                texto(jcmbUrgencia), texto(jcmbEstado), texto(jcmbEstabilidad), lista(jlstDestino), lista(jlstOrigen)));
    }

    public void modificando(Requisito_restriccion rr) {
        rellenar(rr);
        prioridad(rr.getImportancia(), rr.getUrgencia(), rr.getEstadodeDesarrollo(), rr.getEstabilidad());
        jtxtDescripcion.setText(rr.getDescripcion());
    }
}

/*
 * Form for an objective, with the same rows as a requirement. Aceptar passes the fields, whether
 * it is a subobjective, and its parent to the document. When modifying, the new objective takes
 * over the old one's subobjective list before aceptar replaces it.
 */
package Vista;

import Modelo.DocumentoReq;
import Modelo.Objetivo;

import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Objective form. With tipo 0 the objective is a top-level one; with 1 it is a subobjective of
 * the objective of nodo. A modified objective keeps its subobjectives.
 */
public class jfrmObjetivo extends jfrmElemento {
    int tipo;
    JTextField jtxtDescripcion = new JTextField(25);

    public jfrmObjetivo(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo, int tipo) {
        super(frame, doc, nodo, hijo);
        this.tipo = tipo;
        initComponents();
    }

    private void initComponents() {
        setTitle(tipo == 1 ? "Subobjetivo" : "Objetivo");
        cabecera("OBJ-");
        requisito(jtxtDescripcion);
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // With tipo 1 the parent is the objective held by nodo, the node the new one goes under;
        // otherwise it is null.
        Objetivo padre = tipo == 1 ? (Objetivo) nodo.getUserObject() : null;
        Objetivo o = doc.crearObjetivo(jtxtIdentificador.getText(), jtxtNombre.getText(), jtxtComentario.getText(),
                lista(jlstautor), lista(jlstfuente), jtxtDescripcion.getText(), texto(jcmbImportancia),
                texto(jcmbUrgencia), texto(jcmbEstado), texto(jcmbEstabilidad), lista(jlstDestino),
                lista(jlstOrigen), tipo == 1, padre);
        if (viejo != null) {
            // The old subobjective list is handed to the new objective, so the subobjectives stay
            // with the replacement, and insertar moves their nodes under it.
            o.setMSubobjetivo(((Objetivo) viejo).getMSubobjetivo());
        }
        aceptar(o);
    }

    public void modificando(Objetivo o) {
        rellenar(o);
        prioridad(o.getImportancia(), o.getUrgencia(), o.getEstadodeDesarrollo(), o.getEstabilidad());
        jtxtDescripcion.setText(o.getDescripcion());
    }
}

/*
 * Builds the paragraph dialog with the PRF- prefix, a glossary check box, a wrapping text area,
 * participant and traceability rows, and buttons. On Aceptar the check box state and the text,
 * with the author, source, target and origin lists, go to doc.crearParrafo. modificando restores
 * the flag and the text from an existing paragraph.
 */
package Vista;

import Modelo.DocumentoReq;
import Modelo.Parrafo;

import javax.swing.JCheckBox;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Paragraph or glossary entry form. The name is shown in the document only for a glossary entry.
 */
public class jfrmParrafo extends jfrmElemento {
    JTextArea jtxtTexto = new JTextArea(4, 25);
    JCheckBox jchkGlosario = new JCheckBox("Elemento de glosario");

    public jfrmParrafo(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Párrafo/Elemento de Glosario");
        cabecera("PRF-");
        fila("", jchkGlosario);
        // Long text wraps inside the four-row, 25-column area instead of widening it, and the
        // scroll pane takes any further overflow.
        jtxtTexto.setLineWrap(true);
        fila("Texto:", new JScrollPane(jtxtTexto));
        participantes();
        rastreabilidad();
        botones();
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        aceptar(doc.crearParrafo(jtxtIdentificador.getText(), jtxtNombre.getText(), jtxtComentario.getText(),
                lista(jlstautor), lista(jlstfuente), jchkGlosario.isSelected(), jtxtTexto.getText(),
                lista(jlstDestino), lista(jlstOrigen)));
    }

    public void modificando(Parrafo p) {
        rellenar(p);
        jchkGlosario.setSelected(p.getEsElemGlo());
        jtxtTexto.setText(p.getTexto());
    }
}

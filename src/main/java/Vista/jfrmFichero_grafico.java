/*
 * Form for a graphic file: header, path, participants and traceability. The path can be typed or
 * filled from a file chooser, and Aceptar passes it with the other fields to the document, whose
 * new element aceptar places in the lists and the tree.
 */
package Vista;

import Modelo.DocumentoReq;
import Modelo.Fichero_grafico;

import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Graphic file form. The path is typed or chosen with a file chooser.
 */
public class jfrmFichero_grafico extends jfrmElemento {
    JTextField jtxtRuta = new JTextField(25);
    JButton jbtnExaminar = new JButton("Examinar");

    public jfrmFichero_grafico(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Fichero gráfico");
        cabecera("FGR-");
        jbtnExaminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnExaminarActionPerformed(evt);
            }
        });
        fila("Ruta:", juntos(jtxtRuta, jbtnExaminar));
        participantes();
        rastreabilidad();
        botones();
    }

    private void jbtnExaminarActionPerformed(java.awt.event.ActionEvent evt) {
        JFileChooser fileChooser = new JFileChooser();
        // Only an approved choice overwrites the path; cancelling the chooser keeps what was
        // typed. The absolute path of the chosen file is what is stored.
        if (fileChooser.showOpenDialog(this) == JFileChooser.APPROVE_OPTION) {
            jtxtRuta.setText(fileChooser.getSelectedFile().getAbsolutePath());
        }
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        aceptar(doc.crear_FicheroGrafico(jtxtIdentificador.getText(), jtxtNombre.getText(), jtxtComentario.getText(),
                lista(jlstautor), lista(jlstfuente), jtxtRuta.getText(), lista(jlstDestino), lista(jlstOrigen)));
    }

    public void modificando(Fichero_grafico f) {
        // rellenar fills the common fields and records f as viejo, the element to replace.
        rellenar(f);
        jtxtRuta.setText(f.getRuta());
    }
}

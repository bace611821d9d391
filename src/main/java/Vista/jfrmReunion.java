/*
 * Builds the meeting dialog: place, date and results text fields, an attendee list filled through
 * a picker, then participants and buttons. Aceptar passes the three texts and the attendee list to
 * doc.crearReunion, and modificando loads them back, attendees included.
 */
package Vista;

import Modelo.DocumentoReq;
import Modelo.Reunion;

import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Meeting form. The attendees are picked among the document's participants.
 */
public class jfrmReunion extends jfrmElemento {
    JTextField jtxtLugar = new JTextField(25);
    JTextField jtxtFecha = new JTextField(25);
    JTextField jtxtResultados = new JTextField(25);
    JList jlstasistentes = new JList();

    public jfrmReunion(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Reunión");
        cabecera("RNN-");
        fila("Lugar:", jtxtLugar);
        fila("Fecha:", jtxtFecha);
        fila("Resultados:", jtxtResultados);
        // The lambda builds a new jfrmAnadirParticipante on this form each time it is called, and
        // getJlstasistentes gives outside code access to the same list.
        fila("Asistentes:", jlstasistentes, () -> new jfrmAnadirParticipante(doc, this, 2));
        participantes();
        botones();
    }

    public JList getJlstasistentes() {
        return jlstasistentes;
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        aceptar(doc.crearReunion(jtxtIdentificador.getText(), jtxtNombre.getText(), jtxtComentario.getText(),
                lista(jlstautor), lista(jlstfuente), jtxtLugar.getText(), jtxtFecha.getText(),
                jtxtResultados.getText(), lista(jlstasistentes)));
    }

    public void modificando(Reunion r) {
        rellenar(r);
        jtxtLugar.setText(r.getLugar());
        jtxtFecha.setText(r.getFecha());
        jtxtResultados.setText(r.getResultados());
        // Without this, the attendee list would start empty when an existing meeting is edited.
        jlstasistentes.setListData(r.getMAsistentes().toArray());
    }
}

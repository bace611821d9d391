/*
 * Builds the participant dialog: a role field, three independent role check boxes and an
 * organisation combo filled from the document. On Aceptar the participant is created with the
 * chosen organisation's name and linked into that organisation's list, and the lists are
 * reconciled around the sustituir and insertar calls. modificando preselects the organisation
 * whose list holds the participant.
 */
package Vista;

import Modelo.DocumentoReq;
import Modelo.Organizacion;
import Modelo.Participante;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Participant form. The organisation is picked among the document's; the participant is also
 * listed among that organisation's participants, and among no other's.
 */
public class jfrmParticipante extends jfrmElemento {
    JTextField jtxtRol = new JTextField(25);
    JCheckBox jchkCliente = new JCheckBox("Cliente");
    JCheckBox jchkDesarrollador = new JCheckBox("Desarrollador");
    JCheckBox jchkUsuario = new JCheckBox("Usuario");
    JComboBox jcmbOrganizacion = new JComboBox();

    public jfrmParticipante(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Participante");
        cabecera("PTC-");
        fila("Rol:", jtxtRol);
        fila("", juntos(jchkCliente, jchkDesarrollador, jchkUsuario));
        // The blank first entry allows a participant with no organisation, so the document's
        // organisations start at index 1 in the combo.
        jcmbOrganizacion.addItem("");
        // The combo is filled once, when the form is built, so organisations added later only
        // appear in a newly opened form.
        for (Object o : doc.getMOrganizacion()) {
            jcmbOrganizacion.addItem(o);
        }
        fila("Organización:", jcmbOrganizacion);
        participantes();
        botones();
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        Object org = jcmbOrganizacion.getSelectedItem();
        Participante p = doc.crearParticipante(jtxtIdentificador.getText(), jtxtNombre.getText(),
                jtxtComentario.getText(), lista(jlstautor), lista(jlstfuente), jtxtRol.getText(),
                jchkCliente.isSelected(), jchkDesarrollador.isSelected(), jchkUsuario.isSelected(),
                org instanceof Organizacion ? ((Organizacion) org).getNombre() : "");
        // With the blank entry selected, org is the empty string, the name passed above is empty
        // and no organisation's list is touched.
        if (org instanceof Organizacion) {
            ((Organizacion) org).getPart_Asociados().add(p);
        }
        sustituir(p);
        for (Object o : doc.getMOrganizacion()) {
            if (o != org) {
                ((Organizacion) o).getPart_Asociados().remove(p);
            }
        }
        insertar(p);
    }

    public void modificando(Participante p) {
        rellenar(p);
        jtxtRol.setText(p.getRol());
        jchkCliente.setSelected(p.getEsCliente());
        jchkDesarrollador.setSelected(p.getEsDesarrollador());
        jchkUsuario.setSelected(p.getEsUsuario());
        // There is no break here, so if several lists contain p the last match is selected, and if
        // none does the blank entry stays selected.
        for (Object o : doc.getMOrganizacion()) {
            if (((Organizacion) o).getPart_Asociados().contains(p)) {
                jcmbOrganizacion.setSelectedItem(o);
            }
        }
    }
}

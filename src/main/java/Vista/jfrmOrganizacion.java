/*
 * Builds the organisation dialog on the shared element form: a header with the ORG- prefix, then
 * address, telephone and fax rows, participants and buttons. On Aceptar the fields go through
 * doc.crearOrganizacion and the result goes to aceptar. modificando loads an existing organisation
 * into the same fields.
 */
package Vista;

import Modelo.DocumentoReq;
import Modelo.Organizacion;

import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Organisation form. A modified organisation keeps its participants.
 */
public class jfrmOrganizacion extends jfrmElemento {
    JTextField jtxtDireccion = new JTextField(25);
    JTextField jtxtTelefono = new JTextField(25);
    JTextField jtxtFax = new JTextField(25);

    public jfrmOrganizacion(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Organización");
        cabecera("ORG-");
        fila("Dirección:", jtxtDireccion);
        fila("Teléfono:", jtxtTelefono);
        fila("Fax:", jtxtFax);
        participantes();
        botones();
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        Organizacion o = doc.crearOrganizacion(jtxtIdentificador.getText(), jtxtNombre.getText(),
                jtxtComentario.getText(), lista(jlstautor), lista(jlstfuente), jtxtDireccion.getText(),
                jtxtTelefono.getText(), jtxtFax.getText());
        // crearOrganizacion is given no participants, so on an edit the old object's associated
        // list is carried over; without it, participants linked from the participant form would be
        // lost.
        if (viejo != null) {
            o.setPart_Asociados(((Organizacion) viejo).getPart_Asociados());
        }
        aceptar(o);
    }

    public void modificando(Organizacion o) {
        rellenar(o);
        jtxtDireccion.setText(o.getDireccion());
        jtxtTelefono.setText(o.getTelefono());
        jtxtFax.setText(o.getFax());
    }
}

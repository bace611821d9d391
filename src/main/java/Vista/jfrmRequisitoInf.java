/*
 * Builds the information requirement dialog: a description, maximum and average lifetime each
 * given as a number plus a unit from UNIDADES_VIDA, maximum and average simultaneous occurrences,
 * then priority, participant and traceability rows and buttons. On Aceptar each value is read
 * through the numero, texto and lista helpers into doc.crearReqInformacion. modificando copies an
 * existing requirement back into the same widgets.
 */
package Vista;

import Modelo.DocumentoReq;
import Modelo.Req_informacion;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Information requirement form. A modified requirement keeps its specific data.
 */
public class jfrmRequisitoInf extends jfrmElemento {
    JTextField jtxtDescripcion = new JTextField(25);
    JSpinner jspnTiempoMax = numero();
    JComboBox jcmbUnidadMax = new JComboBox(UNIDADES_VIDA);
    JSpinner jspnTiempoMed = numero();
    JComboBox jcmbUnidadMed = new JComboBox(UNIDADES_VIDA);
    JSpinner jspnMaximo = numero();
    JSpinner jspnMedio = numero();

    public jfrmRequisitoInf(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Requisito de información");
        cabecera("RI-");
        fila("Descripción:", jtxtDescripcion);
        // juntos puts the value and its unit on one row; they are still read back as separate
        // number and text arguments.
        fila("Tiempo de vida máximo:", juntos(jspnTiempoMax, jcmbUnidadMax));
        fila("Tiempo de vida medio:", juntos(jspnTiempoMed, jcmbUnidadMed));
        fila("Ocurrencias simultáneas máximo:", jspnMaximo);
        fila("Ocurrencias simultáneas medio:", jspnMedio);
        prioridad();
        participantes();
        rastreabilidad();
        botones();
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // Arguments follow crearReqInformacion's order: the common fields, the description, the
        // maximum time value and unit, the average time value and unit, the maximum and average
        // occurrences, the four priority values, then targets and origins.
        Req_informacion ri = doc.crearReqInformacion(jtxtIdentificador.getText(), jtxtNombre.getText(),
                jtxtComentario.getText(), lista(jlstautor), lista(jlstfuente), jtxtDescripcion.getText(),
                numero(jspnTiempoMax), texto(jcmbUnidadMax), numero(jspnTiempoMed), texto(jcmbUnidadMed),
                numero(jspnMaximo), numero(jspnMedio), texto(jcmbImportancia), texto(jcmbUrgencia),
                texto(jcmbEstado), texto(jcmbEstabilidad), lista(jlstDestino), lista(jlstOrigen));
        // Specific data are added under the requirement node by their own form, and
        // crearReqInformacion takes none, so an edit carries the old list over to the new object.
        if (viejo != null) {
            ri.setDato_Especifico(((Req_informacion) viejo).getDato_Especifico());
        }
        aceptar(ri);
    }

    public void modificando(Req_informacion ri) {
        rellenar(ri);
        prioridad(ri.getImportancia(), ri.getUrgencia(), ri.getEstadodeDesarrollo(), ri.getEstabilidad());
        jtxtDescripcion.setText(ri.getDescripcion());
        jspnTiempoMax.setValue(ri.getTiempMaxVida_Valor());
        jcmbUnidadMax.setSelectedItem(ri.getTiempoMaxVida_Unidad());
        jspnTiempoMed.setValue(ri.getTiempoMedVida_Valor());
        jcmbUnidadMed.setSelectedItem(ri.getTiempoMedVida_Unidad());
        jspnMaximo.setValue(ri.getNMax());
        jspnMedio.setValue(ri.getNMed());
    }
}

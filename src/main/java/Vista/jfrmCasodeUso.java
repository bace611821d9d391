/*
 * Form for a use case: header, abstract flag, triggering event, frequency, pre- and
 * postconditions, priority, participants and traceability. Aceptar asks the document for a new use
 * case. During Modificar it takes over the old case's counter and stores the steps under the old
 * tree node again under the new case, before aceptar moves that node's children across. Cancelar
 * stores the old case again with an empty step list and then stores its steps again, so both ways
 * out rebuild the steps.
 */
package Vista;

import Modelo.Caso_de_uso;
import Modelo.DocumentoReq;
import Modelo.Excepcion;
import Modelo.Paso;

import java.util.ArrayList;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Use case form. The use case is stored when it is created; during Modificar its steps and their
 * exceptions are stored again under it, on Aceptar and on Cancelar alike, since doc.eliminar
 * deleted their rows.
 */
public class jfrmCasodeUso extends jfrmElemento {
    JCheckBox jchkAbstracto = new JCheckBox("Abstracto");
    JTextField jtxtEvento = new JTextField(25);
    /**
     * numero() allows 0 up to Integer.MAX_VALUE, so the frequency read back is never negative.
     */
    JSpinner jspnFrecuencia = numero();
    JComboBox jcmbUnidadFrecuencia = new JComboBox(UNIDADES);
    JTextField jtxtPrecondicion = new JTextField(25);
    JTextField jtxtPostcondicion = new JTextField(25);

    public jfrmCasodeUso(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Caso de uso");
        cabecera("CU-");
        fila("", jchkAbstracto);
        fila("Evento de activación:", jtxtEvento);
        fila("Frecuencia (veces al):", juntos(jspnFrecuencia, jcmbUnidadFrecuencia));
        fila("Precondición:", jtxtPrecondicion);
        fila("Postcondición:", jtxtPostcondicion);
        prioridad();
        participantes();
        rastreabilidad();
        botones();
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        Caso_de_uso cu = doc.crearCU(jtxtIdentificador.getText(), jtxtNombre.getText(), jtxtComentario.getText(),
                lista(jlstautor), lista(jlstfuente), texto(jcmbImportancia), texto(jcmbUrgencia),
                texto(jcmbEstado), texto(jcmbEstabilidad), jchkAbstracto.isSelected(), jtxtEvento.getText(),
                numero(jspnFrecuencia), texto(jcmbUnidadFrecuencia), jtxtPrecondicion.getText(),
                jtxtPostcondicion.getText(), lista(jlstDestino), lista(jlstOrigen));
        if (viejo != null) {
            // Only during Modificar: the new case takes the old counter, so the steps keep the
            // numbering they had.
            cu.setContador(((Caso_de_uso) viejo).getContador());
            // Runs before aceptar, because aceptar's insertar moves the children of nodoViejo
            // under the new node, and grabarPasos reads the steps from nodoViejo while they are
            // still there.
            grabarPasos(cu);
        }
        aceptar(cu);
    }

    void jbtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        if (viejo != null) {
            Caso_de_uso cu = (Caso_de_uso) viejo;
            // Emptied before storing, because grabarPasos adds each step back to this list and the
            // old entries would otherwise appear twice.
            cu.setPaso(new ArrayList<Paso>());
            // Stored as crearCU stores it, with the counter at 1: Abrir counts the steps on top.
            int contador = cu.getContador();
            cu.setContador(1);
            doc.grabar(cu);
            cu.setContador(contador);
            grabarPasos(cu);
        }
        // The base Cancelar then puts the case back in the document lists, and puts its node back
        // in the tree with the step children it still holds.
        super.jbtnCancelarActionPerformed(evt);
    }

    //Guarda otra vez, bajo cu, los pasos que colgaban del caso de uso modificado
    private void grabarPasos(Caso_de_uso cu) {
        // Each child of nodoViejo holds a Paso, which is reused: its id is set to 0 and it is
        // pointed at cu, then it is appended to cu's steps and stored with cu.grabar. Its
        // exceptions, read from the step's own child nodes, follow the same way.
        for (int i = 0; i < nodoViejo.getChildCount(); i++) {
            DefaultMutableTreeNode nodoPaso = (DefaultMutableTreeNode) nodoViejo.getChildAt(i);
            Paso p = (Paso) nodoPaso.getUserObject();
            p.setId(0);
            p.setMCU(cu);
            // Cleared because grabarExcepciones adds each exception back to this list.
            p.setExcepcion(new ArrayList<Excepcion>());
            cu.getPaso().add(p);
            cu.grabar(p);
            jfrmCrearPaso.grabarExcepciones(p, nodoPaso);
        }
    }

    public void modificando(Caso_de_uso cu) {
        rellenar(cu);
        prioridad(cu.getImportancia(), cu.getUrgencia(), cu.getEstadodeDesarrollo(), cu.getEstabilidad());
        jchkAbstracto.setSelected(cu.getEsAbstracto());
        jtxtEvento.setText(cu.getEventoActivacion());
        jspnFrecuencia.setValue(cu.getFrecuencia());
        jcmbUnidadFrecuencia.setSelectedItem(cu.getUnidadFrecuencia());
        jtxtPrecondicion.setText(cu.getPrecondicion());
        jtxtPostcondicion.setText(cu.getPostcondicion());
    }
}

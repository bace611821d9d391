/*
 * Form for a step of a use case: conditional flag, condition, action type with its actor or use
 * case, action and performance. On Aceptar the use case creates the step. When modifying, the old
 * step is removed, and the use case's counter is set to the old step's number for that one
 * creation and then restored. The new step is then moved to the old position, and the exceptions
 * under the old node are stored again under it. grabarExcepciones is also used by jfrmCasodeUso to
 * store steps and their exceptions again.
 */
package Vista;

import Modelo.Caso_de_uso;
import Modelo.DocumentoReq;
import Modelo.Excepcion;
import Modelo.Paso;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Step form, for the use case cu. A modified step keeps its number, its place among the steps
 * and its exceptions.
 */
public class jfrmCrearPaso extends jfrmElemento {
    Caso_de_uso cu;
    //Posición del paso modificado entre los del caso de uso
    int posicion = -1;
    JCheckBox jchkCondicional = new JCheckBox("Condicional");
    JTextField jtxtCondicion = new JTextField(25);
    JComboBox jcmbTipoAccion = new JComboBox(TIPOS_ACCION);
    JTextField jtxtAccion = new JTextField(25);
    JComboBox jcmbNombre = new JComboBox();
    JSpinner jspnRendimiento = numero();
    JComboBox jcmbUnidadRendimiento = new JComboBox(UNIDADES);

    public jfrmCrearPaso(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo, Caso_de_uso cu) {
        super(frame, doc, nodo, hijo);
        this.cu = cu;
        initComponents();
    }

    private void initComponents() {
        setTitle("Crear paso");
        fila("", jchkCondicional);
        fila("Condición:", jtxtCondicion);
        accion(jcmbTipoAccion, jcmbNombre);
        fila("Acción:", jtxtAccion);
        fila("Rendimiento (veces al):", juntos(jspnRendimiento, jcmbUnidadRendimiento));
        botones();
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        // Saved before it is overwritten. For example, with counter 5 and step 2 modified, the
        // counter becomes 2 for crearPaso and is set back to 5, so it is the same after Aceptar as
        // before.
        int siguiente = cu.getContador();
        if (viejo != null) {
            cu.eliminar(viejo);
            cu.setContador(((Paso) viejo).getContador());
        }
        Paso p = cu.crearPaso(jchkCondicional.isSelected(), jtxtCondicion.getText(), texto(jcmbTipoAccion),
                jtxtAccion.getText(), numero(jspnRendimiento), texto(jcmbUnidadRendimiento), texto(jcmbNombre));
        if (viejo != null) {
            cu.setContador(siguiente);
            // The new step, last in cu's list, goes to the old step's place, as with exceptions.
            mover(cu.getPaso(), posicion);
            grabarExcepciones(p, nodoViejo);
        }
        aceptar(p);
    }

    //Guarda otra vez, bajo p, las excepciones que cuelgan de nodoPaso
    static void grabarExcepciones(Paso p, DefaultMutableTreeNode nodoPaso) {
        for (int i = 0; i < nodoPaso.getChildCount(); i++) {
            Excepcion e = (Excepcion) ((DefaultMutableTreeNode) nodoPaso.getChildAt(i)).getUserObject();
            // The exception objects are reused: each gets id 0 and is pointed at p, then appended
            // to p's list and stored through p.grabar.
            e.setId(0);
            e.setMPaso(p);
            p.getExcepcion().add(e);
            p.grabar(e);
        }
    }

    public void modificando(Paso p) {
        recordar(p);
        // -1 when p is not in cu's list; mover then leaves the replacement at the end.
        posicion = cu.getPaso().indexOf(p);
        jchkCondicional.setSelected(p.getEsCondicional());
        jtxtCondicion.setText(p.getCondicion());
        jcmbTipoAccion.setSelectedItem(p.getTipoAccion());
        jcmbNombre.setSelectedItem(p.getNombre());
        jtxtAccion.setText(p.getAccion());
        jspnRendimiento.setValue(p.getValorRendimiento());
        jcmbUnidadRendimiento.setSelectedItem(p.getUnidadRendimiento());
    }
}

/*
 * Form for an exception of a step: condition, action type with the actor or use case it names,
 * action, termination and performance. Aceptar has the step create the exception. When modifying,
 * the old exception is first removed from the step, and mover takes the last entry of the step's
 * list, the one just created, to the old exception's place before aceptar puts it in the tree.
 */
package Vista;

import Modelo.Caso_de_uso;
import Modelo.DocumentoReq;
import Modelo.Excepcion;
import Modelo.Paso;

import javax.swing.JComboBox;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Exception form, for the step paso of the use case cu.
 */
public class jfrmCrearExcepcion extends jfrmElemento {
    Paso paso;
    Caso_de_uso cu;
    //Posición de la excepción modificada entre las del paso
    int posicion = -1;
    JTextField jtxtCondicion = new JTextField(25);
    JComboBox jcmbTipoAccion = new JComboBox(TIPOS_ACCION);
    JTextField jtxtAccion = new JTextField(25);
    JComboBox jcmbNombre = new JComboBox();
    JTextField jtxtTerminacion = new JTextField(25);
    JSpinner jspnRendimiento = numero();
    JComboBox jcmbUnidadRendimiento = new JComboBox(UNIDADES);

    public jfrmCrearExcepcion(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo, Paso paso, Caso_de_uso cu) {
        super(frame, doc, nodo, hijo);
        this.paso = paso;
        this.cu = cu;
        initComponents();
    }

    private void initComponents() {
        setTitle("Crear excepción");
        fila("Condición:", jtxtCondicion);
        accion(jcmbTipoAccion, jcmbNombre);
        fila("Acción:", jtxtAccion);
        fila("Terminación:", jtxtTerminacion);
        fila("Rendimiento (veces al):", juntos(jspnRendimiento, jcmbUnidadRendimiento));
        botones();
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        if (viejo != null) {
            // Removed before creating, so the index kept in posicion fits the list again once the
            // new exception is moved.
            paso.eliminar(viejo);
        }
        Excepcion e = paso.crearExcepcion(texto(jcmbNombre), jtxtAccion.getText(), jtxtCondicion.getText(),
                jtxtTerminacion.getText(), texto(jcmbTipoAccion), texto(jcmbUnidadRendimiento), numero(jspnRendimiento));
        // Example: exceptions [a, b, c] and b modified gives posicion 1; removing b leaves [a, c],
        // creating d gives [a, c, d], and mover gives [a, d, c].
        mover(paso.getExcepcion(), posicion);
        aceptar(e);
    }

    public void modificando(Excepcion e) {
        recordar(e);
        // Read while e is still in the list; it stays -1 if e is not found, and mover then leaves
        // the new exception last.
        posicion = paso.getExcepcion().indexOf(e);
        jtxtCondicion.setText(e.getCondicionEXC());
        jcmbTipoAccion.setSelectedItem(e.getTipoAccionEXC());
        jcmbNombre.setSelectedItem(e.getNombre());
        jtxtAccion.setText(e.getAccionEXC());
        jtxtTerminacion.setText(e.getTerminacionEXC());
        jspnRendimiento.setValue(e.getValorRendimientoEXC());
        jcmbUnidadRendimiento.setSelectedItem(e.getUnidadRendimientoEXC());
    }
}

package Vista;

import Modelo.DocumentoReq;
import Modelo.Seccion;

import javax.swing.JCheckBox;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Section or appendix form. The section is numbered from the sections already under nodo; a
 * modified one keeps its number, unless it changes between section and appendix.
 */
public class jfrmSeccion extends jfrmElemento {
    JCheckBox jchkApendice = new JCheckBox("Apéndice");

    public jfrmSeccion(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Sección/Apéndice");
        cabecera("SEC-");
        fila("", jchkApendice);
        fila("Comentario:", jtxtComentario);
        botones();
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        Seccion s = doc.crearSeccion(jtxtIdentificador.getText(), jtxtNombre.getText(), jtxtComentario.getText(),
                lista(jlstautor), lista(jlstfuente), jchkApendice.isSelected());
        if (viejo != null && ((Seccion) viejo).getEsApendice() == s.getEsApendice()) {
            s.setContador(((Seccion) viejo).getContador());
        } else {
            s.contador(nodo.children(), nodo.getUserObject());
        }
        aceptar(s);
    }

    public void modificando(Seccion s) {
        rellenar(s);
        jchkApendice.setSelected(s.getEsApendice());
    }
}

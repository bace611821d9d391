/*
 * Form for a traceability matrix: header, comment, and two lists of kinds of element for rows and
 * columns. Each list is filled by a jfrmAnadirObjeto window opened from its Añadir button, with 0
 * for rows and 1 for columns. The two getters let that window reach the lists. Aceptar passes
 * authors, sources, rows and columns to the document.
 */
package Vista;

import Modelo.DocumentoReq;
import Modelo.Matriz_de_rastreabilidad;

import javax.swing.JList;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Traceability matrix form. Rows and columns are kinds of element, picked with jfrmAnadirObjeto;
 * the document puts every element of those kinds in the matrix when it is written.
 */
public class jfrmMatriz extends jfrmElemento {
    JList jlstFilas = new JList();
    JList jlstColumnas = new JList();

    public jfrmMatriz(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        super(frame, doc, nodo, hijo);
        initComponents();
    }

    private void initComponents() {
        setTitle("Matriz de rastreabilidad");
        cabecera("MRT-");
        // Only the comment row is added here; the author and source lists get no row and are
        // passed as they stand, filled only by modificando.
        fila("Comentario:", jtxtComentario);
        fila("Filas:", jlstFilas, () -> new jfrmAnadirObjeto(doc, this, 0));
        fila("Columnas:", jlstColumnas, () -> new jfrmAnadirObjeto(doc, this, 1));
        botones();
    }

    public JList getJlstFilas() {
        return jlstFilas;
    }

    public JList getJlstColumnas() {
        return jlstColumnas;
    }

    void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {
        aceptar(doc.crearMatriz(jtxtIdentificador.getText(), jtxtNombre.getText(), jtxtComentario.getText(),
                lista(jlstautor), lista(jlstfuente), lista(jlstFilas), lista(jlstColumnas)));
    }

    public void modificando(Matriz_de_rastreabilidad m) {
        rellenar(m);
        jlstFilas.setListData(m.getFila().toArray());
        jlstColumnas.setListData(m.getColumna().toArray());
    }
}

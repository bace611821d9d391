/*
 * Shows a fixed list of object kinds and copies the user's choice into the jfrmMatriz passed to
 * the constructor: its row list when cod is 0, its column list when cod is 1. Aceptar, Cancelar
 * and the window's close box all end the same way, calling setEnabled(true) on that matriz and
 * then dispose(). That way the matrix frame gets input back however this window is left.
 */
package Vista;

import Modelo.DocumentoReq;

import javax.swing.GroupLayout;

public class jfrmAnadirObjeto extends javax.swing.JFrame {
    DocumentoReq doc;
    /**
     * Frame that receives the selection and is re-enabled on every exit; it must not be null,
     * since all three handlers call setEnabled on it.
     */
    jfrmMatriz matriz;
    /**
     * Picks the target list in matriz: 0 means rows, 1 means columns. Any other value changes
     * neither list, but Aceptar still re-enables matriz and closes.
     */
    int cod;
    /**
     * Creates new form jfrmAnadirObjeto
     */
    public jfrmAnadirObjeto(DocumentoReq auxdoc,jfrmMatriz auxmatriz,int codi) {
        initComponents();
        this.doc=auxdoc;
        this.matriz=auxmatriz;
        this.cod=codi;
        
    }

  
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jlstObjetos = new javax.swing.JList();
        jLabel1 = new javax.swing.JLabel();
        jbtnAceptar = new javax.swing.JButton();
        jbtnCancelar = new javax.swing.JButton();

        // The close box runs formWindowClosing, which re-enables matriz and disposes, and then the
        // default dispose action; a second dispose on the same window has no further effect.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setTitle("Añdir Objeto");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // The entries are fixed text, so what reaches matriz is a selection of these String
        // labels, not objects taken from the document.
        jlstObjetos.setModel(new javax.swing.AbstractListModel() {
            String[] strings = { "Caso de uso", "Requisito de Información", "Requisito funcional", "Requisito no funcional", "Objetivo", "Actor", "Parrafo", "Fichero grafico", "Requisito de restriccion" };
            public int getSize() { return strings.length; }
            public Object getElementAt(int i) { return strings[i]; }
        });
        jScrollPane1.setViewportView(jlstObjetos);

        jLabel1.setText("Lista de objetos disponibles para seleccionar:");

        jbtnAceptar.setText("Aceptar");
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });

        jbtnCancelar.setText("Cancelar");
        jbtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnCancelarActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, 0, 0, Short.MAX_VALUE)
                    .addComponent(jLabel1))
                .addGap(9, 9, 9)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jbtnAceptar)
                    .addComponent(jbtnCancelar))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jLabel1)
                .addGap(6, 6, 6)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jbtnAceptar)
                        .addGap(18, 18, 18)
                        .addComponent(jbtnCancelar))
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 93, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(25, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jbtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnCancelarActionPerformed
        // Cancelling leaves both lists in matriz exactly as they were; it only hands input back.
        matriz.setEnabled(true);
        this.dispose();
    }//GEN-LAST:event_jbtnCancelarActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        matriz.setEnabled(true);
        this.dispose();    
    }//GEN-LAST:event_formWindowClosing

    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnAceptarActionPerformed
        // setListData replaces the whole target list with the selected items in index order, so
        // earlier rows are dropped rather than added to. With nothing selected, the target list
        // becomes empty. Example: selecting Actor (index 5) and then Objetivo (index 4) gives the
        // rows list Objetivo followed by Actor.
        if(cod==0)
                matriz.getJlstFilas().setListData(jlstObjetos.getSelectedValues());
        if(cod==1)
                matriz.getJlstColumnas().setListData(jlstObjetos.getSelectedValues());
        // Re-enabling comes after both cod checks, so it happens even when cod matched neither.
        matriz.setEnabled(true);
        this.dispose();
    }//GEN-LAST:event_jbtnAceptarActionPerformed

   
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton jbtnAceptar;
    private javax.swing.JButton jbtnCancelar;
    private javax.swing.JList jlstObjetos;
    // End of variables declaration//GEN-END:variables
    
}

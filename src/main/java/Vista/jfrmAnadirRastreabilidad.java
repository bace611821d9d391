/*
 * Builds one mixed list from nine element collections of the requirements document and lets the
 * user pick traceability links for the frame that opened this window. Aceptar checks the opener's
 * concrete type and copies the selection into its destination list when cod is 0, or its origin
 * list when cod is 1, then re-enables that frame. Cancelar and the close box re-enable the opener
 * and dispose without changing anything. The collections are read only in the constructor, so the
 * list shows the document as it was when the window opened.
 */
package Vista;

import Modelo.DocumentoReq;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class jfrmAnadirRastreabilidad extends javax.swing.JFrame {
    /**
     * Read only in the constructor, to fill the list.
     */
    DocumentoReq doc;
    /**
     * Opening frame; its type selects which getters Aceptar uses. It must not be null, since
     * Cancelar and the close handler call setEnabled on it unconditionally.
     */
    JFrame form;
    /**
     * 0 fills the opener's destination list and 1 its origin list; other values fill neither but
     * still re-enable a recognised opener.
     */
    int cod;
    /**
     * Creates new form jfrmAnadirRastreabilidad
     */
    public jfrmAnadirRastreabilidad(DocumentoReq auxdoc,JFrame auxform,int codi) {
        initComponents();
        this.doc=auxdoc;
        this.form=auxform;
        this.cod=codi;
        // The icon is read from the classpath, wherever the program runs.
        this.setIconImage(new ImageIcon(getClass().getResource("/Vista/Iconos/TRM.png")).getImage());
        // Installed after initComponents, which is where jlstRastreabilidad is created.
        DefaultListModel lstmodel=new DefaultListModel();
        jlstRastreabilidad.setModel(lstmodel);
        // The nine loops append in a fixed order, use cases first and restriction requirements
        // last, so each kind forms one contiguous block. Example: 2 use cases and 1 objective put
        // the use cases at indices 0 and 1 and the objective at 2. Items are shown by their
        // toString text, which is all that tells one kind from another on screen.
        for(int i=0;i<doc.getCaso_de_uso().size();i++){
            lstmodel.addElement(doc.getCaso_de_uso().get(i));
        }
        for(int i=0;i<doc.getMObjetivo().size();i++){
            lstmodel.addElement(doc.getMObjetivo().get(i));
        }
        for(int i=0;i<doc.getMRequisito_Informacion().size();i++){
            lstmodel.addElement(doc.getMRequisito_Informacion().get(i));
        }
        for(int i=0;i<doc.getMRequisito_funcional().size();i++){
            lstmodel.addElement(doc.getMRequisito_funcional().get(i));
        }
        for(int i=0;i<doc.getMRequisito_noFuncional().size();i++){
            lstmodel.addElement(doc.getMRequisito_noFuncional().get(i));
        }
        for(int i=0;i<doc.getMActor().size();i++){
            lstmodel.addElement(doc.getMActor().get(i));
        }
        for(int i=0;i<doc.getMFichero_grafico().size();i++){
            lstmodel.addElement(doc.getMFichero_grafico().get(i));
        }
        for(int i=0;i<doc.getMParrafo().size();i++){
            lstmodel.addElement(doc.getMParrafo().get(i));
        }
        for(int i=0;i<doc.getMRequisito_restriccion().size();i++){
            lstmodel.addElement(doc.getMRequisito_restriccion().get(i));
        }
        
    }

   
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jlstRastreabilidad = new javax.swing.JList();
        jLabel1 = new javax.swing.JLabel();
        jbtnAceptar = new javax.swing.JButton();
        jbtnCancelar = new javax.swing.JButton();

        // The close box runs formWindowClosing, which re-enables the opener, and then the default
        // dispose action; a second dispose has no further effect.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        // The title is fixed here because, unlike the participant picker, it does not depend on
        // cod.
        setTitle("Añadir Rastreabilidad");
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        jScrollPane1.setViewportView(jlstRastreabilidad);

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
        // Cancelling leaves the opener's origin and destination lists untouched.
        form.setEnabled(true);
        this.dispose();
    }//GEN-LAST:event_jbtnCancelarActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        form.setEnabled(true);
        this.dispose(); 
    }//GEN-LAST:event_formWindowClosing

    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnAceptarActionPerformed
        // Separate ifs with no else; only these nine frame types are recognised. An opener of any
        // other type gets no list filled and no setEnabled call from this method before the window
        // closes.
        if(form instanceof jfrmCasodeUso){
            jfrmCasodeUso jc=(jfrmCasodeUso)form;
            if(cod==0){
                // The selection can mix element kinds, so the destination list may hold objects of
                // several classes. setListData replaces its contents rather than adding to them,
                // and empties it when nothing is selected.
                jc.getJlstDestino().setListData(jlstRastreabilidad.getSelectedValues());
            }
            if(cod==1){
                jc.getJlstOrigen().setListData(jlstRastreabilidad.getSelectedValues());
            }
            // Re-enabled after the cod checks, so this happens even when cod is neither 0 nor 1.
            jc.setEnabled(true);
        }  
        if(form instanceof jfrmFuncional){
            jfrmFuncional jf=(jfrmFuncional)form;
            if(cod==0){
                jf.getJlstDestino().setListData(jlstRastreabilidad.getSelectedValues());
            }
            if(cod==1){
                jf.getJlstOrigen().setListData(jlstRastreabilidad.getSelectedValues());
            }
            jf.setEnabled(true);
        }  
        if(form instanceof jfrmObjetivo){
            jfrmObjetivo jo=(jfrmObjetivo)form;
            if(cod==0){
                jo.getJlstDestino().setListData(jlstRastreabilidad.getSelectedValues());
            }
            if(cod==1){
                jo.getJlstOrigen().setListData(jlstRastreabilidad.getSelectedValues());
            }
            jo.setEnabled(true);
        }  
        if(form instanceof jfrmRequisitoInf){
            jfrmRequisitoInf jp=(jfrmRequisitoInf)form;
            if(cod==0){
                jp.getJlstDestino().setListData(jlstRastreabilidad.getSelectedValues());
            }
            if(cod==1){
                jp.getJlstOrigen().setListData(jlstRastreabilidad.getSelectedValues());
            }
            jp.setEnabled(true);
        }  
        if(form instanceof jfrmRequisitoNoFuncional){
            jfrmRequisitoNoFuncional jrnf=(jfrmRequisitoNoFuncional)form;
            if(cod==0){
                jrnf.getJlstDestino().setListData(jlstRastreabilidad.getSelectedValues());
            }
            if(cod==1){
                jrnf.getJlstOrigen().setListData(jlstRastreabilidad.getSelectedValues());
            }
            jrnf.setEnabled(true);
        }  
        if(form instanceof jfrmActor){
            jfrmActor jfa=(jfrmActor)form;
            if(cod==0){
                jfa.getJlstDestino().setListData(jlstRastreabilidad.getSelectedValues());
            }
            if(cod==1){
                jfa.getJlstOrigen().setListData(jlstRastreabilidad.getSelectedValues());
            }
            jfa.setEnabled(true);
        }  
        if(form instanceof jfrmParrafo){
            jfrmParrafo jp=(jfrmParrafo)form;
            if(cod==0){
                jp.getJlstDestino().setListData(jlstRastreabilidad.getSelectedValues());
            }
            if(cod==1){
                jp.getJlstOrigen().setListData(jlstRastreabilidad.getSelectedValues());
            }
            jp.setEnabled(true);
        }  
        if(form instanceof jfrmFichero_grafico){
            jfrmFichero_grafico jfg=(jfrmFichero_grafico)form;
            if(cod==0){
                jfg.getJlstDestino().setListData(jlstRastreabilidad.getSelectedValues());
            }
            if(cod==1){
                jfg.getJlstOrigen().setListData(jlstRastreabilidad.getSelectedValues());
            }
            jfg.setEnabled(true);
        }  
          // Same pattern as the branches above, for restriction requirement frames.
          if(form instanceof jfrmRestriccion){
            jfrmRestriccion jr=(jfrmRestriccion)form;
            if(cod==0){
                jr.getJlstDestino().setListData(jlstRastreabilidad.getSelectedValues());
            }
            if(cod==1){
                jr.getJlstOrigen().setListData(jlstRastreabilidad.getSelectedValues());
            }
            jr.setEnabled(true);
        }  
        // The window closes whether or not any type branch matched.
        this.dispose();
    }//GEN-LAST:event_jbtnAceptarActionPerformed

   
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton jbtnAceptar;
    private javax.swing.JButton jbtnCancelar;
    private javax.swing.JList jlstRastreabilidad;
    // End of variables declaration//GEN-END:variables
    
}

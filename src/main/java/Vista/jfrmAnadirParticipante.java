/*
 * Lets the user pick participants of the requirements document and copies the picks into a list on
 * the frame that opened this window. The constructor loads every element of doc.getMParticipante()
 * into the list and sets the title and icon. Aceptar then tests the opener's concrete type and, by
 * cod, fills its author list (0), its source list (1) or, for jfrmReunion only, its attendee list
 * (2). Cancelar and the close box re-enable the opener before dispose(); Aceptar does so inside
 * whichever type branch matches.
 */
package Vista;

import Modelo.DocumentoReq;

import javax.swing.DefaultListModel;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class jfrmAnadirParticipante extends javax.swing.JFrame {
    /**
     * Source of the participant list; it is read only in the constructor, so a window already open
     * does not see participants added later.
     */
    DocumentoReq doc;
    /**
     * Opening frame; its concrete type decides which getters Aceptar calls. It must not be null,
     * because the Cancelar and close handlers call setEnabled on it unconditionally.
     */
    JFrame form;
    /**
     * Chooses the list to fill on form: 0 author, 1 source, 2 attendees (jfrmReunion only). It
     * also picks the window title below.
     */
    int cod;
    /**
     * Creates new form jfrmAnadirParticipante
     */
    public jfrmAnadirParticipante(DocumentoReq auxdoc,JFrame auxform,int auxcod) {
        initComponents();
        this.doc=auxdoc;
        this.form=auxform;
        this.cod=auxcod;
        // The model is installed after initComponents because that method creates
        // jlstParticipantes; before it runs, the field is still null.
        DefaultListModel lstmodel=new DefaultListModel();
        jlstParticipantes.setModel(lstmodel);
        // Elements are appended in the document's order and shown by their toString text. The
        // model keeps the references returned by get(i), so those same objects are what the opener
        // receives on Aceptar. Example: three participants fill indices 0, 1 and 2 in that order.
        for(int i=0;i<doc.getMParticipante().size();i++){
            lstmodel.addElement(doc.getMParticipante().get(i));
        }
        // Only cod 2, the attendee list, gives the attendees title; every other value keeps the
        // participants title.
        if(cod==2){
            this.setTitle("Añadir Asistentes");
        }
        else
            this.setTitle("Añadir Participantes");
       // The icon is read from the classpath, wherever the program runs.
       this.setIconImage(new ImageIcon(getClass().getResource("/Vista/Iconos/PTC.png")).getImage());
       
    }

    
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        jScrollPane1 = new javax.swing.JScrollPane();
        jlstParticipantes = new javax.swing.JList();
        jLabel1 = new javax.swing.JLabel();
        jbtnAceptar = new javax.swing.JButton();
        jbtnCancelar = new javax.swing.JButton();

        // The close box runs formWindowClosing, which re-enables the opener, and then the default
        // dispose action; a second dispose has no further effect.
        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
        setResizable(false);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                formWindowClosing(evt);
            }
        });

        // No model is set here; the constructor supplies one after this method returns.
        jScrollPane1.setViewportView(jlstParticipantes);

        jLabel1.setText("Lista de participantes para seleccionar:");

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
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 174, GroupLayout.PREFERRED_SIZE)
                        .addGap(27, 27, 27)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(jbtnCancelar)
                            .addComponent(jbtnAceptar)))
                    .addComponent(jLabel1))
                .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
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
                    .addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 107, GroupLayout.PREFERRED_SIZE))
                .addContainerGap(26, Short.MAX_VALUE))
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void jbtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnCancelarActionPerformed
        // Cancelling leaves every list on the opener untouched and only hands input back.
        form.setEnabled(true);
        this.dispose();
    }//GEN-LAST:event_jbtnCancelarActionPerformed

    private void formWindowClosing(java.awt.event.WindowEvent evt) {//GEN-FIRST:event_formWindowClosing
        form.setEnabled(true);
        this.dispose(); 
    }//GEN-LAST:event_formWindowClosing

    private void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnAceptarActionPerformed
        // The type checks are separate ifs with no else. Each matching branch both fills a list
        // and re-enables the opener, so a new opener type needs its own branch here to receive the
        // selection and get input back.
        if(form instanceof jfrmParticipante){
            jfrmParticipante jp=(jfrmParticipante)form;
            if(cod==0){
                // setListData replaces the target list with the selected participants in index
                // order, and empties it when nothing is selected. Example: with three participants
                // loaded and the first and third selected, cod 0 leaves the author list holding
                // exactly those two, first then third.
                jp.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jp.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            // Re-enabling sits after the cod checks, so it also happens when cod matched none of
            // them.
            jp.setEnabled(true);
               
        }
        // jfrmReunion is the only branch that handles cod 2, matching the attendee title set in
        // the constructor. For every other type, cod 2 fills nothing, but that type's branch still
        // re-enables the opener.
        if(form instanceof jfrmReunion){
            jfrmReunion jr=(jfrmReunion)form;
            if(cod==0){
                jr.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jr.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==2){
                jr.getJlstasistentes().setListData(jlstParticipantes.getSelectedValues());
            }
            jr.setEnabled(true);
               
        }
             
        if(form instanceof jfrmRequisitoInf){
            jfrmRequisitoInf jp=(jfrmRequisitoInf)form;
            if(cod==0){
                jp.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jp.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            jp.setEnabled(true);
               
        }
  
        if(form instanceof jfrmCasodeUso){
            jfrmCasodeUso jc=(jfrmCasodeUso)form;
            if(cod==0){
                jc.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jc.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            jc.setEnabled(true);
               
        }
  
        if(form instanceof jfrmFuncional){
            jfrmFuncional jf=(jfrmFuncional)form;
            if(cod==0){
                jf.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jf.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            jf.setEnabled(true);
               
        }
  
        if(form instanceof jfrmObjetivo){
            jfrmObjetivo jo=(jfrmObjetivo)form;
            if(cod==0){
                jo.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jo.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            jo.setEnabled(true);
               
        }
  
        if(form instanceof jfrmOrganizacion){
            jfrmOrganizacion jor=(jfrmOrganizacion)form;
            if(cod==0){
                jor.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jor.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            jor.setEnabled(true);
               
        }
  
        if(form instanceof jfrmRequisitoNoFuncional){
            jfrmRequisitoNoFuncional jrnf=(jfrmRequisitoNoFuncional)form;
            if(cod==0){
                jrnf.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jrnf.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            jrnf.setEnabled(true);
               
        }
  
        if(form instanceof jfrmFichero_grafico){
            jfrmFichero_grafico jfg=(jfrmFichero_grafico)form;
            if(cod==0){
                jfg.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jfg.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            jfg.setEnabled(true);
               
        }
  
        if(form instanceof jfrmActor){
            jfrmActor jfa=(jfrmActor)form;
            if(cod==0){
                jfa.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jfa.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            jfa.setEnabled(true);
               
        }
  
        if(form instanceof jfrmParrafo){
            jfrmParrafo jp=(jfrmParrafo)form;
            if(cod==0){
                jp.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jp.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            jp.setEnabled(true);
               
        }
      
        if(form instanceof jfrmRestriccion){
            jfrmRestriccion jr=(jfrmRestriccion)form;
            if(cod==0){
                jr.getJlstautor().setListData(jlstParticipantes.getSelectedValues());
            }
            if(cod==1){
                jr.getJlstfuente().setListData(jlstParticipantes.getSelectedValues());
            }
            jr.setEnabled(true);
               
        }
  
        // dispose runs whether or not any type branch matched.
        this.dispose();
    }//GEN-LAST:event_jbtnAceptarActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JLabel jLabel1;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JButton jbtnAceptar;
    private javax.swing.JButton jbtnCancelar;
    private javax.swing.JList jlstParticipantes;
    // End of variables declaration//GEN-END:variables
    
}

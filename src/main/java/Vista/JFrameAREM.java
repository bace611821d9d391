/*
 * Main window that keeps a JTree of requirement-document elements and a shared DocumentoReq model
 * in step, and shows an HTML rendering of the tree beside it. Creation handlers check the selected
 * node, then open a form that gets this frame, the model, the target node and its child count.
 * Modify handlers take the element out of the model and the tree and give it to the same kind of
 * form, and delete removes a node and its whole subtree from both. After a change, update rebuilds
 * an XML DOM by walking the tree through imprimirNodos, which passes each node's object to the
 * model's toXML and runs transformar to apply HojaDeEstilo.xsl to resultado.xml and show the
 * result. Opening loads stored use cases, steps and exceptions into an empty tree, and saving
 * writes the same XSL output to a chosen file.
 */
package Vista;

import Controlador.RendererArbol;

import Modelo.Actor;
import Modelo.Caso_de_uso;
import Modelo.Dato_Especifico;
import Modelo.DocumentoReq;
import Modelo.Excepcion;
import Modelo.Fichero_grafico;
import Modelo.Matriz_de_rastreabilidad;
import Modelo.Objetivo;
import Modelo.Organizacion;
import Modelo.Parrafo;
import Modelo.Participante;
import Modelo.Paso;
import Modelo.Req_funcional;
import Modelo.Req_informacion;
import Modelo.Requisito_no_funcional;
import Modelo.Requisito_restriccion;
import Modelo.Reunion;
import Modelo.Seccion;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.Observable;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.ImageIcon;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;
import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.transform.Result;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerConfigurationException;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.w3c.dom.DOMImplementation;
import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class JFrameAREM extends javax.swing.JFrame implements java.util.Observer {
    //Objeto de la clase DocumentoReq
    DocumentoReq doc;
    
    /** Creates new form JFrameAREM */
    public JFrameAREM(DocumentoReq document) {
        
        // Components must exist before anything below touches jtxpDocumento or the tree's
        // renderer. initComponents creates them and installs the tree model whose root is the
        // "Documento ER" node.
        initComponents();
        
        // Every form opened from this frame gets this same model object. update reads its lists to
        // decide which dependent menu items are enabled.
        doc=document;
        // transformar puts the stylesheet's HTML output into this pane. With the pane's content
        // type set to HTML, that markup is rendered rather than shown as literal tags.
        this.jtxpDocumento.setContentType("text/html");
        
        //Cambiar iconos del Arbol
        cambiar_icono();
        
        //icono
        this.setIconImage(new ImageIcon(getClass().getResource("/Vista/Iconos/AREM.png")).getImage());
        
        //Apariencia del programa
        try {
            javax.swing.UIManager.setLookAndFeel(javax.swing.UIManager.getSystemLookAndFeelClassName());
        } catch (Exception e) {
            // If the system look and feel fails to load, the stack trace is printed and the window
            // keeps the look it already has.
            e.printStackTrace();
        }
        
        
    }
    
    //Método para leer los datos desde la base de datos y vovlerlos a jtree
    public void leer_bd(List elem, List pasos, List exc){
        // Rebuilds a loaded project under the root. For each element, the whole steps list is
        // scanned, and for each matching step the whole exceptions list, so the cost grows with
        // elements times steps plus matching steps times exceptions. Each use case ends up in
        // three places: the tree, the model's use-case list, and its own freshly reset step list.
        for(int i=0;i<elem.size();i++){
            // The node wraps the loaded object itself, not a copy made here. The tree, the model
            // list it joins below and any later edit therefore work on one instance.
            DefaultMutableTreeNode nodo = new DefaultMutableTreeNode(elem.get(i));
            DefaultTreeModel modelo = (DefaultTreeModel) this.getJtreeDocumento().getModel();
            DefaultMutableTreeNode padre = (DefaultMutableTreeNode) modelo.getRoot();
            // Each new node is appended after the root's current children, so use cases keep the
            // order elem gives them. Example: with 2 children already present, the new node goes
            // to index 2.
            int hijo=padre.getChildCount();
            // Insertion goes through the model so the JTree is notified and redraws. Adding the
            // child to the node directly would leave the view unaware of it.
            modelo.insertNodeInto(nodo, padre,hijo);
            
            // The cast requires every loaded element to be a Caso_de_uso. Any other type throws
            // ClassCastException and stops the load part-way, leaving the earlier use cases
            // already in the tree and the model.
            Caso_de_uso aux = (Caso_de_uso) nodo.getUserObject();
            // Adding the use case to the model's list is what later makes update enable the step
            // and exception menu items.
            doc.getCaso_de_uso().add(aux);
            // The use case's steps, and each step's exceptions, are the ones put in the tree, so
            // that the document and the tree hold the same objects.
            aux.setPaso(new ArrayList<Paso>());
            
            // Every entry of pasos is cast to Paso. Steps whose use case has a different
            // identifier are skipped, so one pasos list can serve all use cases.
            for(int j=0;j<pasos.size();j++){
                Paso p = (Paso)pasos.get(j);
                
                // Steps match by identifier through equals. Each step's getMCU() and that object's
                // identifier must be non-null, or the comparison throws NullPointerException.
                if(p.getMCU().getIdentificador().equals(aux.getIdentificador())){
                    DefaultMutableTreeNode nodop = new DefaultMutableTreeNode(p);
                    // The step joins the fresh list set just above, so only steps from pasos end
                    // up listed under the loaded use case.
                    aux.getPaso().add(p);
                    // Each matched step gets a new empty exception list, which only the exceptions
                    // matched from exc below fill.
                    p.setExcepcion(new ArrayList<Excepcion>());
                    
                    // The use case's counter goes past the highest step number, so a new step never
                    // repeats one. Example: a use case at 1 with steps 2 and 5 ends at 6.
                    aux.setContador(Math.max(aux.getContador(), p.getContador()+1));
                    // Steps are appended under their use case node in the order pasos lists them.
                    int hijop= nodo.getChildCount();
                    modelo.insertNodeInto(nodop, nodo,hijop );
                    
                    // Every entry of exc is cast to Excepcion. The full list is rescanned for each
                    // matched step.
                    for(int k=0;k<exc.size();k++){                        
                        Excepcion e =(Excepcion)exc.get(k);
                        
                        // An exception belongs to this step only when its step's use case
                        // identifier matches and its step counter equals this step's counter.
                        // Steps of different use cases can therefore share a counter without
                        // mixing exceptions. Example: exceptions on step 2 of use cases A and B
                        // stay apart because the identifiers differ.
                        if(e.getMPaso().getMCU().getIdentificador().equals(aux.getIdentificador()) && e.getMPaso().getContador() == p.getContador() ){
                            DefaultMutableTreeNode nodoE = new DefaultMutableTreeNode(e);
                            // The exception goes into the step's list and into the tree, so the
                            // step object and its node list the same exceptions.
                            p.getExcepcion().add(e);
                            int hijoE = nodop.getChildCount();
                            modelo.insertNodeInto(nodoE, nodop,hijoE );
                        }
                        
                    }
                }    
                
            }
            // update runs once per loaded use case and walks the whole tree each time, so n use
            // cases mean n full XML and HTML rebuilds. After the first one, the step and exception
            // menu items are enabled because the model now holds a use case.
            this.update(doc, aux);
        }
    }
    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {
        // Builds every widget and wires each one to its handler. Each toolbar button and its
        // matching menu item reach the same logic, either directly or through a one-line
        // forwarding handler.
        jPopUp = new javax.swing.JPopupMenu();
        jmniEliminar = new javax.swing.JMenuItem();
        jSeparator4 = new javax.swing.JSeparator();
        jmniModificar = new javax.swing.JMenuItem();
        jScrollPane2 = new javax.swing.JScrollPane();
        jtreeDocumento = new javax.swing.JTree();
        jToolBar1 = new javax.swing.JToolBar();
        jbtnNuevo = new javax.swing.JButton();
        jbtnAbrir = new javax.swing.JButton();
        jbtnGuardar = new javax.swing.JButton();
        jbtnCU = new javax.swing.JButton();
        jbtnPaso = new javax.swing.JButton();
        jbtnExc = new javax.swing.JButton();
        jbtnAct = new javax.swing.JButton();
        jbtnObj = new javax.swing.JButton();
        jbtnSec = new javax.swing.JButton();
        jbtnParrafo = new javax.swing.JButton();
        jbtnOrg = new javax.swing.JButton();
        jbtnPart = new javax.swing.JButton();
        jbtnReu = new javax.swing.JButton();
        jbtnFunc = new javax.swing.JButton();
        jbtnNoFunc = new javax.swing.JButton();
        jbtnRest = new javax.swing.JButton();
        jbtnInf = new javax.swing.JButton();
        jbtnDato = new javax.swing.JButton();
        jbtnFichero = new javax.swing.JButton();
        jbtnMatriz = new javax.swing.JButton();
        jScrollPane1 = new javax.swing.JScrollPane();
        jtxpDocumento = new javax.swing.JTextPane();
        jmnBarraPpal = new javax.swing.JMenuBar();
        jmnArchivo = new javax.swing.JMenu();
        jmniNuevo = new javax.swing.JMenuItem();
        jmniAbrir = new javax.swing.JMenuItem();
        jmniGuardar = new javax.swing.JMenuItem();
        jSeparator1 = new javax.swing.JSeparator();
        jmniSalir = new javax.swing.JMenuItem();
        jmnEditar = new javax.swing.JMenu();
        jmniDeshacer = new javax.swing.JMenuItem();
        jmnCrear = new javax.swing.JMenu();
        jmniCasodeUso = new javax.swing.JMenuItem();
        jmniReqInf = new javax.swing.JMenuItem();
        jmniReqFunc = new javax.swing.JMenuItem();
        jmniReqNoFunc = new javax.swing.JMenuItem();
        jmniObjetivo = new javax.swing.JMenuItem();
        jmniParticipante = new javax.swing.JMenuItem();
        jmniOrganizacion = new javax.swing.JMenuItem();
        jmniReunion = new javax.swing.JMenuItem();
        jmniSeccion = new javax.swing.JMenuItem();
        jmniParrafo = new javax.swing.JMenuItem();
        jmniMatriz = new javax.swing.JMenuItem();
        jmniFichero = new javax.swing.JMenuItem();
        jmniActor = new javax.swing.JMenuItem();
        jmniReqRest = new javax.swing.JMenuItem();
        jSeparator2 = new javax.swing.JSeparator();
        jmniPaso = new javax.swing.JMenuItem();
        jmniExcepcion = new javax.swing.JMenuItem();
        jmniDatoEspecífico = new javax.swing.JMenuItem();
        jmniSubobjetivo = new javax.swing.JMenuItem();
        jSeparator3 = new javax.swing.JSeparator();

        // Eliminar and Modificar exist only on the tree's popup menu. Both act on the tree's
        // current selection path, not on the point where the menu was opened.
        jmniEliminar.setText("Eliminar");
        jmniEliminar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniEliminarActionPerformed(evt);
            }
        });

        // The popup holds Eliminar, a separator and Modificar, in that order.
        jPopUp.add(jmniEliminar);
        jPopUp.add(jSeparator4);

        jmniModificar.setText("Modificar");
        jmniModificar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniModificarActionPerformed(evt);
            }
        });

        jPopUp.add(jmniModificar);

        // Closing the window ends the whole JVM, just as Salir does.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        setTitle("Alternative REM  [A R E M]");
        // Icon images are cleared here. The constructor sets the frame icon after initComponents
        // returns, so that icon is the one that stays.
        setIconImages(null);
        // The root's user object is the plain String "Documento ER". The use-case handler accepts
        // a target whose object is a String. The other creation handlers, and delete and modify,
        // match the root by checking whether the node's text contains this phrase.
        DefaultMutableTreeNode treeNode1 = new DefaultMutableTreeNode("Documento ER");
        // leer_bd, the delete, modify, new and open handlers, and update all cast the tree's model
        // to DefaultTreeModel. Any replacement model must be of that type.
        jtreeDocumento.setModel(new javax.swing.tree.DefaultTreeModel(treeNode1));
        // setComponentPopupMenu shows jPopUp when the platform's popup trigger fires over the
        // tree.
        jtreeDocumento.setComponentPopupMenu(jPopUp);
        jScrollPane2.setViewportView(jtreeDocumento);

        jToolBar1.setRollover(true);

        // Icons load from the classpath. getResource returns null for a missing file, and
        // ImageIcon then throws NullPointerException, so the frame cannot be built unless every
        // listed image is present.
        jbtnNuevo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagen/Archivo(Nuevo).jpg"))); // NOI18N
        jbtnNuevo.setToolTipText("Nuevo");
        // Toolbar buttons are not focusable, so clicking one leaves keyboard focus where it was,
        // for example on the tree.
        jbtnNuevo.setFocusable(false);
        jbtnNuevo.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnNuevo.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnNuevoActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnNuevo);

        jbtnAbrir.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagen/Archivo(Desde...).jpg"))); // NOI18N
        jbtnAbrir.setToolTipText("Abrir");
        jbtnAbrir.setFocusable(false);
        jbtnAbrir.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnAbrir.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnAbrir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAbrirActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnAbrir);

        jbtnGuardar.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Imagen/Archivo(Guardar).jpg"))); // NOI18N
        jbtnGuardar.setToolTipText("Guardar");
        jbtnGuardar.setFocusable(false);
        jbtnGuardar.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnGuardar.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnGuardarActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnGuardar);

        // The element buttons from here on forward to the same handlers as the Crear menu items.
        // Those handlers check the selected node themselves.
        jbtnCU.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/CU.png"))); // NOI18N
        jbtnCU.setToolTipText("Caso de uso");
        jbtnCU.setFocusable(false);
        jbtnCU.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnCU.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnCU.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnCUActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnCU);

        // This button is never disabled, unlike the Crear paso menu item. It therefore reaches the
        // step handler even while that item is greyed out, and the handler's own Caso_de_uso check
        // decides what happens.
        jbtnPaso.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/PASO.png"))); // NOI18N
        jbtnPaso.setToolTipText("Paso");
        jbtnPaso.setFocusable(false);
        jbtnPaso.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnPaso.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnPaso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnPasoActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnPaso);

        jbtnExc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/EXC.png"))); // NOI18N
        jbtnExc.setToolTipText("Excepcion");
        jbtnExc.setFocusable(false);
        jbtnExc.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnExc.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnExc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnExcActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnExc);

        jbtnAct.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/ACT.png"))); // NOI18N
        jbtnAct.setToolTipText("Actor");
        jbtnAct.setFocusable(false);
        jbtnAct.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnAct.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnAct.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnActActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnAct);

        // This button does not always go to one handler. jbtnObjActionPerformed chooses objective
        // or sub-objective from the current selection.
        jbtnObj.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/OBJ.png"))); // NOI18N
        jbtnObj.setToolTipText("Objetivo");
        jbtnObj.setFocusable(false);
        jbtnObj.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnObj.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnObj.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnObjActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnObj);

        jbtnSec.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/SEC-cerrado.png"))); // NOI18N
        jbtnSec.setToolTipText("Seccion/ Apéndice");
        jbtnSec.setFocusable(false);
        jbtnSec.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnSec.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnSec.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnSecActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnSec);

        jbtnParrafo.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/PAR.png"))); // NOI18N
        jbtnParrafo.setToolTipText("Parrafo/Elemento de Glosario");
        jbtnParrafo.setFocusable(false);
        jbtnParrafo.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnParrafo.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnParrafo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnParrafoActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnParrafo);

        jbtnOrg.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/ORG.png"))); // NOI18N
        jbtnOrg.setToolTipText("Organizacion");
        jbtnOrg.setFocusable(false);
        jbtnOrg.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnOrg.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnOrg.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnOrgActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnOrg);

        jbtnPart.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/PTC.png"))); // NOI18N
        jbtnPart.setToolTipText("Participante");
        jbtnPart.setFocusable(false);
        jbtnPart.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnPart.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnPart.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnPartActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnPart);

        jbtnReu.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/REU.png"))); // NOI18N
        jbtnReu.setToolTipText("Reunion");
        jbtnReu.setFocusable(false);
        jbtnReu.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnReu.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnReu.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnReuActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnReu);

        jbtnFunc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/RF.png"))); // NOI18N
        jbtnFunc.setToolTipText("Requisito funcional");
        jbtnFunc.setFocusable(false);
        jbtnFunc.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnFunc.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnFunc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnFuncActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnFunc);

        jbtnNoFunc.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/RNF.png"))); // NOI18N
        jbtnNoFunc.setToolTipText("Requisito no funcional");
        jbtnNoFunc.setFocusable(false);
        jbtnNoFunc.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnNoFunc.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnNoFunc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnNoFuncActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnNoFunc);

        jbtnRest.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/RR.png"))); // NOI18N
        jbtnRest.setToolTipText("Requisito de restricción");
        jbtnRest.setFocusable(false);
        jbtnRest.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnRest.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnRest.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnRestActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnRest);

        jbtnInf.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/RI.png"))); // NOI18N
        jbtnInf.setToolTipText("Requisito de información");
        jbtnInf.setFocusable(false);
        jbtnInf.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnInf.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnInf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnInfActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnInf);

        jbtnDato.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/DATO.png"))); // NOI18N
        jbtnDato.setToolTipText("Dato específico");
        jbtnDato.setFocusable(false);
        jbtnDato.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnDato.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnDato.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnDatoActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnDato);

        jbtnFichero.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/FG.png"))); // NOI18N
        jbtnFichero.setToolTipText("Fichero grafico");
        jbtnFichero.setFocusable(false);
        jbtnFichero.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnFichero.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnFichero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnFicheroActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnFichero);

        jbtnMatriz.setIcon(new javax.swing.ImageIcon(getClass().getResource("/Vista/Iconos/TRM.png"))); // NOI18N
        jbtnMatriz.setToolTipText("Matriz de rastreabilidad");
        jbtnMatriz.setFocusable(false);
        jbtnMatriz.setHorizontalTextPosition(javax.swing.SwingConstants.CENTER);
        jbtnMatriz.setVerticalTextPosition(javax.swing.SwingConstants.BOTTOM);
        jbtnMatriz.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnMatrizActionPerformed(evt);
            }
        });

        jToolBar1.add(jbtnMatriz);

        // The HTML pane scrolls inside jScrollPane1, and the tree sits in jScrollPane2.
        jScrollPane1.setViewportView(jtxpDocumento);

        jmnBarraPpal.setBorder(new javax.swing.border.SoftBevelBorder(javax.swing.border.BevelBorder.RAISED));

        jmnArchivo.setText("Archivo");

        jmniNuevo.setText("Nuevo");
        // The Archivo menu items reuse the toolbar buttons' handlers, so the menu and the toolbar
        // behave the same way.
        jmniNuevo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnNuevoActionPerformed(evt);
            }
        });

        jmnArchivo.add(jmniNuevo);

        jmniAbrir.setText("Abrir");
        jmniAbrir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAbrirActionPerformed(evt);
            }
        });

        jmnArchivo.add(jmniAbrir);

        jmniGuardar.setText("Guardar");
        jmniGuardar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnGuardarActionPerformed(evt);
            }
        });

        jmnArchivo.add(jmniGuardar);

        jmnArchivo.add(jSeparator1);

        jmniSalir.setText("Salir");
        jmniSalir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniSalirActionPerformed(evt);
            }
        });

        jmnArchivo.add(jmniSalir);

        jmnBarraPpal.add(jmnArchivo);

        jmnEditar.setText("Editar");

        jmniDeshacer.setText("Deshacer");
        jmnEditar.add(jmniDeshacer);

        jmnBarraPpal.add(jmnEditar);

        jmnCrear.setText("Crear");

        // Each Crear item opens a form only after its handler has checked the selected node, as
        // the toolbar buttons do.
        jmniCasodeUso.setText("Caso de uso");
        jmniCasodeUso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniCasodeUsoActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniCasodeUso);

        jmniReqInf.setText("Requisito de información");
        jmniReqInf.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniReqInfActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniReqInf);

        jmniReqFunc.setText("Requisito funcional");
        jmniReqFunc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniReqFuncActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniReqFunc);

        jmniReqNoFunc.setText("Requisito no funcional");
        jmniReqNoFunc.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniReqNoFuncActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniReqNoFunc);

        jmniObjetivo.setText("Objetivo");
        jmniObjetivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniObjetivoActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniObjetivo);

        jmniParticipante.setText("Participante");
        jmniParticipante.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniParticipanteActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniParticipante);

        jmniOrganizacion.setText("Organización");
        jmniOrganizacion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniOrganizacionActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniOrganizacion);

        jmniReunion.setText("Reunion");
        jmniReunion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniReunionActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniReunion);

        jmniSeccion.setText("Sección/Apéndice");
        jmniSeccion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniSeccionActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniSeccion);

        jmniParrafo.setText("Párrafo/Elemento de Glosario");
        jmniParrafo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniParrafoActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniParrafo);

        jmniMatriz.setText("Matriz de rastreabilidad");
        jmniMatriz.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniMatrizActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniMatriz);

        jmniFichero.setText("Fichero grafico");
        jmniFichero.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniFicheroActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniFichero);

        jmniActor.setText("Actor");
        jmniActor.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniActorActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniActor);

        jmniReqRest.setText("Requisito de restricción");
        jmniReqRest.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniReqRestActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniReqRest);

        jmnCrear.add(jSeparator2);

        // Crear paso starts disabled. update enables it only while the model's use-case list is
        // non-empty.
        jmniPaso.setText("Crear paso");
        jmniPaso.setEnabled(false);
        jmniPaso.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniPasoActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniPaso);

        // Crear excepcion starts disabled. Like Crear paso, it is enabled by update from the
        // use-case list, not from the steps.
        jmniExcepcion.setText("Crear excepcion");
        jmniExcepcion.setEnabled(false);
        jmniExcepcion.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniExcepcionActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniExcepcion);

        // Crear dato Específico starts disabled. update enables it once the model holds at least
        // one information requirement.
        jmniDatoEspecífico.setText("Crear dato Específico");
        jmniDatoEspecífico.setEnabled(false);
        jmniDatoEspecífico.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniDatoEspecíficoActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniDatoEspecífico);

        // Crear Subobjetivo starts disabled. update enables it once the model holds at least one
        // objective.
        jmniSubobjetivo.setText("Crear Subobjetivo");
        jmniSubobjetivo.setEnabled(false);
        jmniSubobjetivo.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jmniSubobjetivoActionPerformed(evt);
            }
        });

        jmnCrear.add(jmniSubobjetivo);

        jmnCrear.add(jSeparator3);

        jmnBarraPpal.add(jmnCrear);

        setJMenuBar(jmnBarraPpal);

        // Horizontally, the tree pane keeps a fixed preferred width of 129 pixels, followed by an
        // 18-pixel gap. The text pane takes the remaining width, starting at 466 and growing
        // without limit, and the toolbar spans the full width, 633 by default.
        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane2, javax.swing.GroupLayout.PREFERRED_SIZE, 129, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 466, Short.MAX_VALUE)
                .addContainerGap())
            .addComponent(jToolBar1, javax.swing.GroupLayout.DEFAULT_SIZE, 633, Short.MAX_VALUE)
        );
        // Vertically, the toolbar keeps its preferred height. Both panes sit below it at 297
        // pixels by default and grow with the window.
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(javax.swing.GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(jToolBar1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(javax.swing.GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 297, Short.MAX_VALUE)
                    .addComponent(jScrollPane2, javax.swing.GroupLayout.DEFAULT_SIZE, 297, Short.MAX_VALUE))
                .addContainerGap())
        );

        // pack sizes the frame from these preferred sizes before it is shown.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    
    private void jmniSalirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniSalirActionPerformed
        // Ends the JVM at once with status 0. Nothing is saved and no confirmation is asked.
        System.exit(0);
    }//GEN-LAST:event_jmniSalirActionPerformed
    
    private void jmniCasodeUsoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniCasodeUsoActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        // getSelectionPath returns null when no node is selected. In that case only a warning is
        // shown.
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }else{
            
            // The stored traceable elements are read here only to decide whether a saved project
            // exists.
            List elem =DocumentoReq.getData("Elemento_trazable");
            
            DefaultTreeModel modelo = (DefaultTreeModel) this.getJtreeDocumento().getModel();
            DefaultMutableTreeNode padre = (DefaultMutableTreeNode) modelo.getRoot();
            
            // If stored elements exist but the root still has no children, the project has not
            // been loaded with Abrir. Creating now would put children under the root, and Abrir
            // only loads into an empty root. Example: three stored elements and a bare root give
            // this warning.
            if(!elem.isEmpty() && jtreeDocumento.getModel().getChildCount(padre)==0){
                JOptionPane.showMessageDialog(this, "Debe de abrir el proyecto antes.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
            else{
                DefaultMutableTreeNode nodo =(DefaultMutableTreeNode) tp.getLastPathComponent();
                
                // Use cases may be created under the root, whose object is a String, or under a
                // Seccion. Any other selection gets the warning below.
                if(nodo.getUserObject() instanceof String ||nodo.getUserObject() instanceof Seccion){
                    int hijo=0;
                    // hijo is the target's current child count, the index just past its last
                    // child, and the form receives it as the insertion point. Example: a section
                    // with 4 children gives 4.
                    hijo=nodo.getChildCount();
                    jfrmCasodeUso jfcu = new jfrmCasodeUso(this,doc,nodo,hijo);
                    // This frame stays disabled while the form is open. No code in this class
                    // enables it again.
                    this.setEnabled(false);
                    jfcu.setVisible(true);
                }else{
                    JOptionPane.showMessageDialog(this, "Seleccione Documento ER o una sección, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
                }
            }
            
            
        }
    }//GEN-LAST:event_jmniCasodeUsoActionPerformed
    
    private void jmniPasoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniPasoActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }else{
            DefaultMutableTreeNode nodo=(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Only a node holding a Caso_de_uso can receive a step. The use case object goes to
            // the form together with its node.
            if(nodo.getUserObject() instanceof Caso_de_uso){
                Caso_de_uso et=(Caso_de_uso)nodo.getUserObject();
                int hijo=0;
                if(et!=null){
                    hijo=nodo.getChildCount();
                    // The form gets the use case node to insert under, its child count as the
                    // position, and the Caso_de_uso itself.
                    jfrmCrearPaso paso= new jfrmCrearPaso(this,doc,nodo,hijo,et);
                    this.setEnabled(false);
                    paso.setVisible(true);
                }else{
                    JOptionPane.showMessageDialog(this, "No existe el caso de uso.", "Advertencia", JOptionPane.WARNING_MESSAGE);
                }
            }else{
                JOptionPane.showMessageDialog(this, "No ha seleccionado un caso de uso.", "Advertencia", JOptionPane.WARNING_MESSAGE);
                
            }
        }
    }//GEN-LAST:event_jmniPasoActionPerformed
    
    private void jmniExcepcionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniExcepcionActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }else{
            DefaultMutableTreeNode nodo=(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Exceptions attach only to a step node. Any other selection gets the warning below.
            if(nodo.getUserObject() instanceof Paso){
                int hijo=0;
                // A step node sits directly under its use case node, as leer_bd and the step
                // handler place it, so this node is the step's parent. A step under any other kind
                // of node would make the cast below throw ClassCastException.
                DefaultMutableTreeNode abuelo=(DefaultMutableTreeNode) nodo.getParent();
                Caso_de_uso c = (Caso_de_uso) abuelo.getUserObject();
                Paso p=(Paso)nodo.getUserObject();
                hijo=nodo.getChildCount();
                // The form receives the step node as the insertion target, plus both the step and
                // its owning use case.
                jfrmCrearExcepcion excepcion= new jfrmCrearExcepcion(this,doc,nodo,hijo,p,c);
                this.setEnabled(false);
                excepcion.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "No ha seleccionado un paso.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniExcepcionActionPerformed
    
    private void jmniReqInfActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniReqInfActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }
        else{
            DefaultMutableTreeNode nodo=(DefaultMutableTreeNode) tp.getLastPathComponent();
            // The target passes if its label contains "Documento ER" or if its object is a
            // Seccion. The label test matches the root and any other node whose text includes that
            // phrase.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                // The information-requirement form receives the model, the target node and the
                // insertion index, and this frame is disabled behind it.
                jfrmRequisitoInf jfRI = new jfrmRequisitoInf(this,doc,nodo,hijo);
                this.setEnabled(false);
                jfRI.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniReqInfActionPerformed
    
    private void jmniReqNoFuncActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniReqNoFuncActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }else{
            DefaultMutableTreeNode nodo =(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Same target rule as the other top-level elements: the root, matched by its label, or
            // a section.
            if(nodo.toString().contains("Documento ER") ||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                // The non-functional requirement form receives the target node and insertion index
                // like the other creation forms.
                jfrmRequisitoNoFuncional jfRNF=new jfrmRequisitoNoFuncional(this,doc,nodo,hijo);
                this.setEnabled(false);
                jfRNF.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniReqNoFuncActionPerformed
    
    private void jmniReqFuncActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniReqFuncActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }else{
            DefaultMutableTreeNode nodo =(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Functional requirements follow the same rule: the root or a Seccion.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                jfrmFuncional jfRF=new jfrmFuncional(this,doc,nodo,hijo);
                this.setEnabled(false);
                jfRF.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniReqFuncActionPerformed
    
    private void jmniDatoEspecíficoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniDatoEspecíficoActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un Requisito de Información, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }else{
            DefaultMutableTreeNode nodo=(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Specific data hang only under a Req_informacion node. The requirement object goes to
            // the form together with its node.
            if(nodo.getUserObject() instanceof Req_informacion){
                int hijo=0;
                Req_informacion R_I=(Req_informacion)nodo.getUserObject();
                if(R_I!=null){
                    hijo=nodo.getChildCount();
                    // The form gets the requirement node to insert under, its child count, and the
                    // Req_informacion that owns the datum.
                    jfrmDatoEspec dato = new jfrmDatoEspec(this,doc,nodo,hijo,R_I);
                    this.setEnabled(false);
                    dato.setVisible(true);
                }else{
                    JOptionPane.showMessageDialog(this, "No existe el requisito.", "Advertencia", JOptionPane.WARNING_MESSAGE);
                }
            }else{
                JOptionPane.showMessageDialog(this, "No ha seleccionado un Requisito de Información.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniDatoEspecíficoActionPerformed
    
    private void jmniObjetivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniObjetivoActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }else{
            DefaultMutableTreeNode nodo=(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Top-level objectives go under the root or a section. Sub-objectives take the
            // separate path in jmniSubobjetivoActionPerformed.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                // The final 0 asks jfrmObjetivo for a top-level objective. The sub-objective
                // handler passes 1 to the same form.
                jfrmObjetivo jfOB=new jfrmObjetivo(this,doc,nodo,hijo,0);
                this.setEnabled(false);
                jfOB.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniObjetivoActionPerformed
    
    private void jmniParticipanteActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniParticipanteActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }else{
            DefaultMutableTreeNode nodo=(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Participants follow the same root-or-section target rule as the other top-level
            // elements.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                jfrmParticipante jfp=new jfrmParticipante(this,doc,nodo,hijo);
                this.setEnabled(false);
                jfp.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniParticipanteActionPerformed
    
    private void jmniOrganizacionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniOrganizacionActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }else{
            DefaultMutableTreeNode nodo =(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Organisations follow the same root-or-section target rule.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                jfrmOrganizacion jfo=new jfrmOrganizacion(this,doc,nodo,hijo);
                this.setEnabled(false);
                jfo.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniOrganizacionActionPerformed
    
    private void jmniReunionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniReunionActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }else{
            DefaultMutableTreeNode nodo =(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Meetings follow the same root-or-section target rule.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                jfrmReunion jfr =new jfrmReunion(this,doc,nodo,hijo);
                this.setEnabled(false);
                jfr.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniReunionActionPerformed
    
    private void jmniEliminarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniEliminarActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }else if(tp.getLastPathComponent().toString().contains("Documento ER")){
            JOptionPane.showMessageDialog(this, "No es posible eliminar el nodo Documento ER", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }else{
            DefaultTreeModel model = (DefaultTreeModel) jtreeDocumento.getModel();
            DefaultMutableTreeNode borrado = (DefaultMutableTreeNode) tp.getLastPathComponent();
            
            // A deleted step is also removed from its use case's own list, which is read from the
            // parent node. This relies on the parent holding a Caso_de_uso.
            if(borrado.getUserObject() instanceof Paso){
                DefaultMutableTreeNode padre = (DefaultMutableTreeNode) borrado.getParent();
                
                Caso_de_uso cdu = (Caso_de_uso) padre.getUserObject();
                
                cdu.eliminar(borrado.getUserObject());
            }
                       
            // A deleted exception is also removed from its step's list, which is read from the
            // parent node.
            if(borrado.getUserObject() instanceof Excepcion){
                DefaultMutableTreeNode padre = (DefaultMutableTreeNode) borrado.getParent();
                
                Paso paso = (Paso) padre.getUserObject();
                
                paso.eliminar(borrado.getUserObject() );
            }
            
            // The else below pairs only with this Dato_Especifico test. A specific datum is
            // removed from its requirement only, while every other kind, steps and exceptions
            // included, also goes through doc.eliminar. Example: deleting a Paso calls both
            // cdu.eliminar and doc.eliminar.
            if(borrado.getUserObject() instanceof Dato_Especifico){
                DefaultMutableTreeNode padre = (DefaultMutableTreeNode) borrado.getParent();
                
                Req_informacion ri = (Req_informacion) padre.getUserObject();
                
                ri.eliminar(borrado.getUserObject() );
            }
            else{
                
                doc.eliminar(borrado.getUserObject());
            }
            // What hangs under the node leaves the document with it.
            Enumeration debajo = borrado.preorderEnumeration();
            // preorderEnumeration returns the deleted node first, and it is skipped because it was
            // handled above. Every descendant, at any depth, then goes through doc.eliminar.
            // Example: deleting a use case with two steps, one of which has an exception, removes
            // three further objects.
            debajo.nextElement();
            while (debajo.hasMoreElements()) {
                doc.eliminar(((DefaultMutableTreeNode) debajo.nextElement()).getUserObject());
            }
            // The tree node is removed last, so the walk above still sees the whole subtree.
            // removeNodeFromParent also notifies the JTree.
            model.removeNodeFromParent(borrado);
            
            // Rebuilds the XML and HTML from the remaining tree and recomputes the menu states. If
            // the tree is now empty, no transformation runs and the pane keeps the single space
            // update writes first.
            this.update(doc, tp);
            
        }
    }//GEN-LAST:event_jmniEliminarActionPerformed
    
    private void jmniSeccionActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniSeccionActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }else{
            DefaultMutableTreeNode nodo =(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Sections can nest: a section may be created under the root or under another Seccion.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                // The section form receives the target node and insertion index like the other
                // creation forms.
                jfrmSeccion jfs=new jfrmSeccion(this,doc,nodo,hijo);
                this.setEnabled(false);
                jfs.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniSeccionActionPerformed
    
    private void jmniParrafoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniParrafoActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }else{
            DefaultMutableTreeNode nodo =(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Paragraphs and glossary entries go under the root or a section.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                jfrmParrafo jfp=new jfrmParrafo(this,doc,nodo,hijo);
                this.setEnabled(false);
                jfp.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniParrafoActionPerformed
    
    private void jmniMatrizActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniMatrizActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }else{
            DefaultMutableTreeNode nodo =(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Traceability matrices go under the root or a section.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                jfrmMatriz jfm =new jfrmMatriz(this,doc,nodo,hijo);
                this.setEnabled(false);
                jfm.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniMatrizActionPerformed
    
    private void jmniFicheroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniFicheroActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }else{
            DefaultMutableTreeNode nodo =(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Graphic files go under the root or a section.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                jfrmFichero_grafico jff =new jfrmFichero_grafico(this,doc,nodo,hijo);
                this.setEnabled(false);
                jff.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniFicheroActionPerformed
    
    private void jmniActorActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniActorActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }else{
            DefaultMutableTreeNode nodo =(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Actors go under the root or a section.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                jfrmActor jfa =new jfrmActor (this,doc,nodo,hijo);
                this.setEnabled(false);
                jfa.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniActorActionPerformed
    
    
    private void jmniReqRestActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniReqRestActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }else{
            DefaultMutableTreeNode nodo =(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Restriction requirements go under the root or a section.
            if(nodo.toString().contains("Documento ER")||nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                hijo=nodo.getChildCount();
                jfrmRestriccion jfRR=new jfrmRestriccion(this,doc,nodo,hijo);
                this.setEnabled(false);
                jfRR.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione Documento ER, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniReqRestActionPerformed
        
    private void jmniSubobjetivoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniSubobjetivoActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Selecciona un nodo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }else{
            DefaultMutableTreeNode nodo=(DefaultMutableTreeNode) tp.getLastPathComponent();
            // Sub-objectives go only under an existing Objetivo node, which becomes their parent.
            if(nodo.getUserObject() instanceof Objetivo){
                int hijo=0;
                hijo=nodo.getChildCount();
                // The final 1 tells jfrmObjetivo to build a sub-objective under the selected
                // objective.
                jfrmObjetivo jfOB=new jfrmObjetivo(this,doc,nodo,hijo,1);
                this.setEnabled(false);
                jfOB.setVisible(true);
            }else{
                JOptionPane.showMessageDialog(this, "Seleccione un Objetivo, por favor.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            }
        }
    }//GEN-LAST:event_jmniSubobjetivoActionPerformed
    
    private void jbtnGuardarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnGuardarActionPerformed
        JFileChooser fileChooser = new JFileChooser();
        // With a null parent, the chooser is centred on the screen. Cancelling or closing it skips
        // the save entirely.
        int result = fileChooser.showSaveDialog(null);
        if (result == JFileChooser.APPROVE_OPTION) {
            File file = fileChooser.getSelectedFile();
            try {
                //Archivos importantes para la transformación
                String xmlOrigen = "resultado.xml";
                String xslOrigen = "HojaDeEstilo.xsl";
                
                // Objeto Source XML
                Source xmlSource = new StreamSource(new File(xmlOrigen));
                
                // Objeto Source XSL
                Source xsltSource = new StreamSource(new File(xslOrigen));
                
                // Objeto Result
                StringWriter cadenaSalida = new StringWriter();
                // Output is collected in memory first. The chosen file is opened only after the
                // transformation has fully succeeded.
                Result bufferResultado = new StreamResult(cadenaSalida);
                
                // Crea una nueva factoría de transformaciones
                TransformerFactory factoriaTrans = TransformerFactory.newInstance();
                // A failed stylesheet load or transformation is logged and told to the user, and the
                // chosen file is left as it was.
                try {
                    // Crea un objeto Transformer
                    Transformer transformador = factoriaTrans.newTransformer(xsltSource);
                    try {
                        // Realiza la transformacion
                        transformador.transform(xmlSource, bufferResultado);
                        
                    } catch (TransformerException ex) {
                        Logger.getLogger(JFrameAREM.class.getName()).log(Level.SEVERE, null, ex);
                        JOptionPane.showMessageDialog(this, "No se pudo guardar el documento.", "Error", JOptionPane.ERROR_MESSAGE);
                        return;
                    }
                } catch (TransformerConfigurationException ex) {
                    Logger.getLogger(JFrameAREM.class.getName()).log(Level.SEVERE, null, ex);
                    JOptionPane.showMessageDialog(this, "No se pudo guardar el documento.", "Error", JOptionPane.ERROR_MESSAGE);
                    return;
                }
                //Archivo donde se guarda el resultado
                FileWriter archivo = new FileWriter(file.getAbsolutePath());
                //escribe el resultado de la transformación en el archivo
                archivo.write(cadenaSalida.toString());
                archivo.close();
            } catch (IOException ex) {
                // Failures while opening or writing the file are logged and reported, and the
                // handler returns normally.
                Logger.getLogger(JFrameAREM.class.getName()).log(Level.SEVERE, null, ex);
                JOptionPane.showMessageDialog(this, "No se pudo guardar el documento.", "Error", JOptionPane.ERROR_MESSAGE);
            }
        }
        
    }//GEN-LAST:event_jbtnGuardarActionPerformed
    
    private void jbtnCUActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnCUActionPerformed
        // The toolbar button forwards to the menu handler, so both share the same selection
        // checks.
        jmniCasodeUsoActionPerformed(evt);
    }//GEN-LAST:event_jbtnCUActionPerformed
            
    private void jbtnPasoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnPasoActionPerformed
        // Forwarding skips the menu item's enabled state, so the step handler runs even while
        // Crear paso is disabled.
        jmniPasoActionPerformed(evt);
    }//GEN-LAST:event_jbtnPasoActionPerformed
    
    private void jbtnExcActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnExcActionPerformed
        // Like the step button, this runs the exception handler whatever the state of the Crear
        // excepcion item.
        jmniExcepcionActionPerformed(evt);
    }//GEN-LAST:event_jbtnExcActionPerformed
    
    private void jbtnActActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnActActionPerformed
        jmniActorActionPerformed(evt);
    }//GEN-LAST:event_jbtnActActionPerformed
    
    private void jbtnObjActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnObjActionPerformed
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        // A null selection gives a null node, so no call is made on a missing path. The objective
        // handler then shows its own warning.
        DefaultMutableTreeNode nodo= tp==null ? null : (DefaultMutableTreeNode) tp.getLastPathComponent();
        // A selected Objetivo gets a sub-objective. Anything else, including no selection, goes to
        // the top-level objective handler.
        if(nodo!=null && nodo.getUserObject() instanceof Objetivo){
            jmniSubobjetivoActionPerformed(evt);
        }else{
            jmniObjetivoActionPerformed(evt);
        }
    }//GEN-LAST:event_jbtnObjActionPerformed
    
    private void jbtnSecActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnSecActionPerformed
        jmniSeccionActionPerformed(evt);
    }//GEN-LAST:event_jbtnSecActionPerformed
    
    private void jbtnParrafoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnParrafoActionPerformed
        jmniParrafoActionPerformed(evt);
    }//GEN-LAST:event_jbtnParrafoActionPerformed
    
    private void jbtnOrgActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnOrgActionPerformed
        jmniOrganizacionActionPerformed(evt);
    }//GEN-LAST:event_jbtnOrgActionPerformed
    
    private void jbtnPartActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnPartActionPerformed
        jmniParticipanteActionPerformed(evt);
    }//GEN-LAST:event_jbtnPartActionPerformed
    
    private void jbtnReuActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnReuActionPerformed
        jmniReunionActionPerformed(evt);
    }//GEN-LAST:event_jbtnReuActionPerformed
    
    private void jbtnFuncActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnFuncActionPerformed
        jmniReqFuncActionPerformed(evt);
    }//GEN-LAST:event_jbtnFuncActionPerformed
    
    private void jbtnNoFuncActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnNoFuncActionPerformed
        jmniReqNoFuncActionPerformed(evt);
    }//GEN-LAST:event_jbtnNoFuncActionPerformed
    
    private void jbtnRestActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnRestActionPerformed
        jmniReqRestActionPerformed(evt);
    }//GEN-LAST:event_jbtnRestActionPerformed
    
    private void jbtnInfActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnInfActionPerformed
        jmniReqInfActionPerformed(evt);
    }//GEN-LAST:event_jbtnInfActionPerformed
    
    private void jbtnDatoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnDatoActionPerformed
        // Runs the specific-data handler even while its menu item is disabled. The handler's
        // Req_informacion check still applies.
        jmniDatoEspecíficoActionPerformed(evt);
    }//GEN-LAST:event_jbtnDatoActionPerformed
    
    private void jbtnFicheroActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnFicheroActionPerformed
        jmniFicheroActionPerformed(evt);
    }//GEN-LAST:event_jbtnFicheroActionPerformed
     
    private void jbtnMatrizActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnMatrizActionPerformed
        jmniMatrizActionPerformed(evt);
    }//GEN-LAST:event_jbtnMatrizActionPerformed
    
    private void jbtnNuevoActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnNuevoActionPerformed
        // showConfirmDialog offers Yes, No and Cancel. Only Yes clears the document; closing the
        // dialog counts as not confirming.
        if (JOptionPane.showConfirmDialog(this,"¿Desea eliminar todo el contenido actual y generar un documento nuevo?")==JOptionPane.YES_OPTION){
            
            // The model is emptied and the pane cleared before the tree. update is not called, so
            // the dependent menu items keep their states until the next refresh.
            doc.eliminarTodo();
            this.jtxpDocumento.setText("");
            DefaultTreeModel modelo = (DefaultTreeModel) this.getJtreeDocumento().getModel();
            
            DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) modelo.getRoot();
            
            // Children are removed one at a time from index 0 through the model, so each removal
            // notifies the JTree. The loop ends when the root has no children left.
            while (raiz.getChildCount() > 0) {
                MutableTreeNode child = (MutableTreeNode) raiz.getChildAt(0);
                
                modelo.removeNodeFromParent(child);
            }
        }
        
    }//GEN-LAST:event_jbtnNuevoActionPerformed
    
    private void jmniModificarActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jmniModificarActionPerformed
        
        TreePath tp= this.getJtreeDocumento().getSelectionPath();
        
        if(tp==null){
            JOptionPane.showMessageDialog(this, "Debe de seleccionar uno nodo para modificar.", "Advertencia", JOptionPane.WARNING_MESSAGE);
            
        }
        
        
        else if(tp.getLastPathComponent().toString().contains("Documento ER")){
            JOptionPane.showMessageDialog(this, "No es posible modificar el nodo Documento ER", "Advertencia", JOptionPane.WARNING_MESSAGE);
        }
        
        else{
            
            
            // Every branch below follows one order. It builds the form for the node's parent,
            // gives it the element with modificando, removes the element from the model and its
            // node from the tree, then disables this frame and shows the form.
            DefaultTreeModel modelo=(DefaultTreeModel)this.jtreeDocumento.getModel();
            DefaultMutableTreeNode nodo=(DefaultMutableTreeNode)tp.getLastPathComponent();
            
            // Nodes of any kind not listed in these branches match none of them, and nothing
            // happens.
            if(nodo.getUserObject() instanceof Req_informacion){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                // hijo is the parent's child count minus one, which is the count the parent will
                // have once this node is removed, so it marks the end position. Example: a section
                // with 5 children gives 4, so an element inserted at that index comes back as the
                // last child.
                hijo=padre.getChildCount()-1;
                jfrmRequisitoInf jfRI = new jfrmRequisitoInf(this,doc,padre,hijo);
                Req_informacion rI =(Req_informacion)nodo.getUserObject();
                // The form receives the element while it is still in the model and in the tree.
                // Both removals happen afterwards.
                jfRI.modificando(rI);
                doc.eliminar(rI);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfRI.setVisible(true);
                
            }
                        
            else if(nodo.getUserObject() instanceof Req_funcional){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmFuncional jfRf =new jfrmFuncional(this,doc,padre,hijo);
                Req_funcional rf =(Req_funcional)nodo.getUserObject();
                jfRf.modificando(rf);
                doc.eliminar(rf);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfRf.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Requisito_no_funcional){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmRequisitoNoFuncional jfRnf =new jfrmRequisitoNoFuncional(this,doc,padre,hijo);
                Requisito_no_funcional rnf =(Requisito_no_funcional)nodo.getUserObject();
                jfRnf.modificando(rnf);
                doc.eliminar(rnf);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfRnf.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Objetivo){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                
                Objetivo ob =(Objetivo)nodo.getUserObject();
                jfrmObjetivo jfOb;
                // The objective's own flag picks the form mode, 1 for a sub-objective and 0
                // otherwise, so an edited objective keeps its kind.
                if(ob.isIsSubobjetivo()){
                     jfOb = new jfrmObjetivo(this,doc,padre,hijo,1);
                }else{
                     jfOb = new jfrmObjetivo(this,doc,padre,hijo,0);
                }
                jfOb.modificando(ob);
                doc.eliminar(ob);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfOb.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Actor){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmActor jfAct =new jfrmActor(this,doc,padre,hijo);
                Actor act=(Actor)nodo.getUserObject();
                jfAct.modificando(act);
                doc.eliminar(act);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfAct.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Dato_Especifico){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                // The parent of a specific datum holds its Req_informacion, which the form
                // receives as the owner.
                Req_informacion  ri=(Req_informacion)padre.getUserObject();
                jfrmDatoEspec jfDat =new jfrmDatoEspec(this,doc,padre,hijo,ri);
                Dato_Especifico dat =(Dato_Especifico)nodo.getUserObject();
                jfDat.modificando(dat);
                doc.eliminar(dat);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfDat.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Paso){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                // The parent of a step holds its Caso_de_uso, which the step form receives as the
                // owner.
                Caso_de_uso cdu =(Caso_de_uso)padre.getUserObject();
                jfrmCrearPaso jfPas =new jfrmCrearPaso(this,doc,padre,hijo,cdu);
                Paso pas=(Paso)nodo.getUserObject();
                jfPas.modificando(pas);
                doc.eliminar(pas);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfPas.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Excepcion){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                Paso pas =(Paso)padre.getUserObject();
                // An exception's owners sit two levels up: the parent holds its Paso and the
                // grandparent holds its Caso_de_uso, and both go to the form.
                DefaultMutableTreeNode abuelo=(DefaultMutableTreeNode) padre.getParent();
                Caso_de_uso cdu =(Caso_de_uso)abuelo.getUserObject();
                
                jfrmCrearExcepcion jfPas = new jfrmCrearExcepcion(this,doc,padre,hijo,pas,cdu);
                
                Excepcion exc=(Excepcion)nodo.getUserObject();
                jfPas.modificando(exc);
                doc.eliminar(exc);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfPas.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Caso_de_uso){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmCasodeUso jfCdU =new jfrmCasodeUso(this,doc,padre,hijo);
                Caso_de_uso cdu =(Caso_de_uso)nodo.getUserObject();
                jfCdU.modificando(cdu);
                // Only the use case object leaves the model here. Its step and exception nodes
                // leave the tree together with its node.
                doc.eliminar(cdu);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfCdU.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Matriz_de_rastreabilidad){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmMatriz jfMat= new jfrmMatriz(this,doc,padre,hijo);
                Matriz_de_rastreabilidad mat=(Matriz_de_rastreabilidad)nodo.getUserObject();
                jfMat.modificando(mat);
                doc.eliminar(mat);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfMat.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Organizacion){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmOrganizacion jfOrg=new jfrmOrganizacion(this,doc,padre,hijo);
                Organizacion org =(Organizacion)nodo.getUserObject();
                jfOrg.modificando(org);
                doc.eliminar(org);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfOrg.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Participante){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmParticipante jfPar=new jfrmParticipante(this,doc,padre,hijo);
                Participante par=(Participante)nodo.getUserObject();
                jfPar.modificando(par);
                doc.eliminar(par);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfPar.setVisible(true);
            }
            
            
            else if(nodo.getUserObject() instanceof Reunion){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmReunion jfReu =new jfrmReunion(this,doc,padre,hijo);
                Reunion reu=(Reunion)nodo.getUserObject();
                jfReu.modificando(reu);
                doc.eliminar(reu);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfReu.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Seccion){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmSeccion jfSec =new jfrmSeccion(this,doc,padre,hijo);
                Seccion sec=(Seccion)nodo.getUserObject();
                jfSec.modificando(sec);
                // Only the section object leaves the model. Its node, with everything filed under
                // it, leaves the tree.
                doc.eliminar(sec);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfSec.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Requisito_restriccion){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmRestriccion jfRes =new jfrmRestriccion(this,doc,padre,hijo);
                Requisito_restriccion res=(Requisito_restriccion)nodo.getUserObject();
                jfRes.modificando(res);
                doc.eliminar(res);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfRes.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Parrafo){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmParrafo jfPar =new jfrmParrafo(this,doc,padre,hijo);
                Parrafo par=(Parrafo)nodo.getUserObject();
                jfPar.modificando(par);
                doc.eliminar(par);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfPar.setVisible(true);
            }
            
            else if(nodo.getUserObject() instanceof Fichero_grafico){
                int hijo=0;
                DefaultMutableTreeNode padre=(DefaultMutableTreeNode) nodo.getParent();
                hijo=padre.getChildCount()-1;
                jfrmFichero_grafico jfFcg =new jfrmFichero_grafico(this,doc,padre,hijo);
                Fichero_grafico fcg=(Fichero_grafico)nodo.getUserObject();
                jfFcg.modificando(fcg);
                doc.eliminar(fcg);
                modelo.removeNodeFromParent(nodo);
                
                this.setEnabled(false);
                jfFcg.setVisible(true);
            }
        }
    }//GEN-LAST:event_jmniModificarActionPerformed
    
    private void jbtnAbrirActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_jbtnAbrirActionPerformed
        
        DefaultTreeModel model = (DefaultTreeModel) this.getJtreeDocumento().getModel();
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        // Loading happens only into an empty tree: with no child elements, the root is bare. With
        // a project already loaded or partly built, the user is warned instead.
        if(! root.children().hasMoreElements()){
            // The three lists come from DocumentoReq.getData, selected by kind name. leer_bd then
            // nests the steps and exceptions under the use cases they refer to.
            List elem = DocumentoReq.getData("Elemento_trazable");
            
            List pasos = DocumentoReq.getData("Paso");
            
            List exc = DocumentoReq.getData("Excepcion");
            this.leer_bd(elem,pasos,exc);
        }
        else
            JOptionPane.showMessageDialog(this, "No se puede abrir otro proyecto con uno en proceso.", "Advertencia", JOptionPane.WARNING_MESSAGE);
        
        
       
    }//GEN-LAST:event_jbtnAbrirActionPerformed
    
    public void imprimirNodos(DefaultMutableTreeNode raiz, Result result, Document document, Element fila){
        // Walks the tree depth-first. Each child is passed to doc.toXML and then its own children
        // follow, so objects reach toXML in preorder. Every level passes the same fila element on;
        // this method does not express the tree's depth itself.
        if(raiz.getChildCount()>0){
            
            Enumeration e =raiz.children();
            while(e.hasMoreElements()){
                DefaultMutableTreeNode hijo =(DefaultMutableTreeNode)e.nextElement();
                // The Result and DOM document are shared by every call, so all nodes are
                // serialised against the same output.
                doc.toXML(hijo.getUserObject(), result, document, fila);
                imprimirNodos(hijo, result, document, fila);
                
            }
            
            // transformar runs once for each node that has children, after its subtree has been
            // serialised. Example: a root with one section holding one use case that has steps
            // transforms three times, and the root's call comes last and sets the pane's final
            // text.
            try {
                transformar();
            } catch (Exception ex) {
                // A failed transformation is only logged. The walk and the caller's refresh
                // continue, and the pane keeps whatever text it held.
                Logger.getLogger(JFrameAREM.class.getName()).log(Level.SEVERE, null, ex);
            }
        }
    }
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JPopupMenu jPopUp;
    private javax.swing.JScrollPane jScrollPane1;
    private javax.swing.JScrollPane jScrollPane2;
    private javax.swing.JSeparator jSeparator1;
    private javax.swing.JSeparator jSeparator2;
    private javax.swing.JSeparator jSeparator3;
    private javax.swing.JSeparator jSeparator4;
    private javax.swing.JToolBar jToolBar1;
    private javax.swing.JButton jbtnAbrir;
    private javax.swing.JButton jbtnAct;
    private javax.swing.JButton jbtnCU;
    private javax.swing.JButton jbtnDato;
    private javax.swing.JButton jbtnExc;
    private javax.swing.JButton jbtnFichero;
    private javax.swing.JButton jbtnFunc;
    private javax.swing.JButton jbtnGuardar;
    private javax.swing.JButton jbtnInf;
    private javax.swing.JButton jbtnMatriz;
    private javax.swing.JButton jbtnNoFunc;
    private javax.swing.JButton jbtnNuevo;
    private javax.swing.JButton jbtnObj;
    private javax.swing.JButton jbtnOrg;
    private javax.swing.JButton jbtnParrafo;
    private javax.swing.JButton jbtnPart;
    private javax.swing.JButton jbtnPaso;
    private javax.swing.JButton jbtnRest;
    private javax.swing.JButton jbtnReu;
    private javax.swing.JButton jbtnSec;
    private javax.swing.JMenu jmnArchivo;
    private javax.swing.JMenuBar jmnBarraPpal;
    private javax.swing.JMenu jmnCrear;
    private javax.swing.JMenu jmnEditar;
    private javax.swing.JMenuItem jmniAbrir;
    private javax.swing.JMenuItem jmniActor;
    private javax.swing.JMenuItem jmniCasodeUso;
    private javax.swing.JMenuItem jmniDatoEspecífico;
    private javax.swing.JMenuItem jmniDeshacer;
    /**
     * Popup item for deletion; it acts on the tree's current selection.
     */
    private javax.swing.JMenuItem jmniEliminar;
    private javax.swing.JMenuItem jmniExcepcion;
    private javax.swing.JMenuItem jmniFichero;
    private javax.swing.JMenuItem jmniGuardar;
    private javax.swing.JMenuItem jmniMatriz;
    /**
     * Popup item for editing; it acts on the tree's current selection.
     */
    private javax.swing.JMenuItem jmniModificar;
    private javax.swing.JMenuItem jmniNuevo;
    private javax.swing.JMenuItem jmniObjetivo;
    private javax.swing.JMenuItem jmniOrganizacion;
    private javax.swing.JMenuItem jmniParrafo;
    private javax.swing.JMenuItem jmniParticipante;
    /**
     * Enabled by update only while at least one use case exists.
     */
    private javax.swing.JMenuItem jmniPaso;
    private javax.swing.JMenuItem jmniReqFunc;
    /**
     * Menu item for information requirements, always enabled. Its handler checks the target node.
     */
    private javax.swing.JMenuItem jmniReqInf;
    private javax.swing.JMenuItem jmniReqNoFunc;
    private javax.swing.JMenuItem jmniReqRest;
    private javax.swing.JMenuItem jmniReunion;
    private javax.swing.JMenuItem jmniSalir;
    private javax.swing.JMenuItem jmniSeccion;
    /**
     * Enabled by update only while at least one objective exists.
     */
    private javax.swing.JMenuItem jmniSubobjetivo;
    /**
     * The tree whose root holds "Documento ER". Its nodes' user objects are the same objects the
     * model holds.
     */
    private javax.swing.JTree jtreeDocumento;
    /**
     * Shows the HTML from transformar. update resets it to a single space before each rebuild.
     */
    private javax.swing.JTextPane jtxpDocumento;
    // End of variables declaration//GEN-END:variables
    
    
    public JTree getJtreeDocumento() {
        // Handlers reach the tree through this getter.
        return jtreeDocumento;
    }
    
    public void setJtreeDocumento(JTree jtreeDocumento) {
        // Only the field changes here. jScrollPane2 still shows the component it was given in
        // initComponents, while the handlers would then act on the new tree.
        this.jtreeDocumento = jtreeDocumento;
    }
    
    public void cambiar_icono(){
        // The cast requires the installed renderer to be a DefaultTreeCellRenderer. update
        // installs a RendererArbol before calling this, so that class must be one too.
        DefaultTreeCellRenderer render= (DefaultTreeCellRenderer) this.getJtreeDocumento().getCellRenderer();
        ImageIcon cerrado = new ImageIcon(getClass().getResource("/Vista/Iconos/DOC-cerrado.png"));
        ImageIcon abierto = new ImageIcon(getClass().getResource("/Vista/Iconos/DOC-abierto.png"));
        // Leaves and collapsed nodes share the closed document icon, and expanded nodes show the
        // open one.
        render.setLeafIcon(cerrado);
        render.setOpenIcon(abierto);
        render.setClosedIcon(cerrado);
    }
    
    public void update(Observable o, Object arg){
        // Clears the pane to one space. If the tree is empty, no transformation runs and this
        // space stays.
        this.jtxpDocumento.setText( " " );
        DefaultTreeModel modelo = (DefaultTreeModel) this.getJtreeDocumento().getModel();
        DefaultMutableTreeNode padre = (DefaultMutableTreeNode) modelo.getRoot();
        
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        DocumentBuilder builder;
        Document document;
        DOMImplementation implementation;
        
        try {
            builder=factory.newDocumentBuilder();
            implementation=builder.getDOMImplementation();
            // The DOM's document element is named "xml". Documento is appended under it, and an
            // empty titulo element under Documento, before the tree's objects are added.
            document=implementation.createDocument(null,"xml",null);
            Element raiz;
            raiz=document.createElement("Documento");
            document.setXmlVersion("1.0");
            document.getDocumentElement().appendChild(raiz);
            
            // This Result names resultado.xml relative to the working directory. It is handed to
            // every toXML call, and transformar reads the same file name.
            Result result = new StreamResult(new File("resultado.xml"));
            
            Element x =document.createElement("titulo");
            
            raiz.appendChild(x);
            
            
            // Walking from the root covers the whole tree. The root's own String object is not
            // passed to toXML; only its descendants are.
            this.imprimirNodos(padre,result, document, raiz);
            // A new RendererArbol is installed on every refresh, and cambiar_icono then sets its
            // leaf, open and closed icons.
            this.getJtreeDocumento().setCellRenderer(new RendererArbol());
            this.cambiar_icono();
            
            // The step and exception items are enabled together from the use-case list alone. A
            // use case with no steps still enables Crear excepcion, whose handler then needs a
            // selected step.
            if(!(this.doc.getCaso_de_uso().isEmpty())){
                this.jmniPaso.setEnabled(true);
                this.jmniExcepcion.setEnabled(true);
            }else{
                if(this.doc.getCaso_de_uso().isEmpty()){
                    this.jmniPaso.setEnabled(false);
                    this.jmniExcepcion.setEnabled(false);
                }
            }
            
            // Specific data need an information requirement, so the item follows that list.
            if(!(this.doc.getMRequisito_Informacion().isEmpty())){
                this.jmniDatoEspecífico.setEnabled(true);
            }else{
                if(this.doc.getMRequisito_Informacion().isEmpty()){
                    this.jmniDatoEspecífico.setEnabled(false);
                }
            }
                        
            // Sub-objectives need at least one objective, so the item follows the objective list.
            if(!(this.doc.getMObjetivo().isEmpty())){
                this.jmniSubobjetivo.setEnabled(true);
            }else{
                if(this.doc.getMObjetivo().isEmpty()){
                    this.jmniSubobjetivo.setEnabled(false);
                }
            }
            
        } catch(Exception e) {
            // Any failure ends the refresh here, including one in the renderer steps. The menu
            // states below the failing step then keep their previous values; the user is told.
            System.err.println("Error: "+e);
            JOptionPane.showMessageDialog(this, "No se pudo actualizar el documento.", "Error", JOptionPane.ERROR_MESSAGE);
        }
        
            
    }
        
    public String transformar() throws Exception{
        
        // Applies HojaDeEstilo.xsl to resultado.xml, shows the HTML in the pane and returns it.
        // Both names are relative to the working directory. Any failure, such as a missing file, a
        // bad stylesheet or a transform error, propagates to the caller.
        String xmlOrigen = "resultado.xml";
        String xslOrigen = "HojaDeEstilo.xsl";
        
        // Objeto Source XML
        Source xmlSource = new StreamSource(new File(xmlOrigen));
        
        // Objeto Source XSL
        Source xsltSource = new StreamSource(new File(xslOrigen));
        
        // Objeto Result
        StringWriter cadenaSalida = new StringWriter();
        // The output stays in memory, so the pane is set only after the whole transformation has
        // succeeded.
        Result bufferResultado = new StreamResult(cadenaSalida);
        
        // Crea una nueva factoría de transformaciones
        TransformerFactory factoriaTrans = TransformerFactory.newInstance();
        
        // Crea un objeto Transformer
        Transformer transformador = factoriaTrans.newTransformer(xsltSource);
        
        // Realiza la transformacion
        transformador.transform(xmlSource, bufferResultado);
        // Replaces the pane's whole content. Because the content type is HTML, the markup is
        // rendered.
        this.jtxpDocumento.setText(cadenaSalida.toString());
        
        // imprimirNodos ignores this return value; setting the pane text is the effect it relies
        // on.
        return cadenaSalida.toString();
    }
    
}

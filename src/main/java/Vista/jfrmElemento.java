package Vista;

import Modelo.DocumentoReq;
import Modelo.Elemento_no_trazable;
import Modelo.Elemento_trazable;
import Modelo.Objetivo;
import Modelo.Organizacion;
import Modelo.Reunion;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Supplier;

import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSpinner;
import javax.swing.JTextField;
import javax.swing.SpinnerNumberModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * What the forms that create an element of the document share: the window, document, node and
 * index they were opened on, the common fields, the rows of the layout, putting the element in
 * the tree, and the bookkeeping of Modificar. JFrameAREM disables itself while a form is open;
 * every way out of the form enables it again.
 */
public abstract class jfrmElemento extends javax.swing.JFrame {
    static final String[] VALORES = {"Alta", "Media", "Baja"};
    static final String[] ESTADOS = {"Pendiente", "En construcción", "Terminado"};
    static final String[] TIPOS_ACCION = {"Acción del sistema", "Acción del actor:", "Inclusión/Extensión:"};
    static final String[] UNIDADES = {"PD", "segundo", "minuto", "hora", "día", "mes", "año"};
    static final String[] UNIDADES_VIDA = {"días", "meses", "años"};

    JFrameAREM frame;
    DocumentoReq doc;
    //Nodo bajo el que va el elemento, y posición que ocupa entre sus hijos
    DefaultMutableTreeNode nodo;
    int hijo;

    JTextField jtxtIdentificador = new JTextField(25);
    JTextField jtxtNombre = new JTextField(25);
    JTextField jtxtComentario = new JTextField(25);
    JList jlstautor = new JList();
    JList jlstfuente = new JList();
    JList jlstDestino = new JList();
    JList jlstOrigen = new JList();
    JComboBox jcmbImportancia = new JComboBox(VALORES);
    JComboBox jcmbUrgencia = new JComboBox(VALORES);
    JComboBox jcmbEstado = new JComboBox(ESTADOS);
    JComboBox jcmbEstabilidad = new JComboBox(VALORES);
    JButton jbtnAceptar = new JButton("Aceptar");
    JButton jbtnCancelar = new JButton("Cancelar");
    private JPanel jpnlCampos = new JPanel(new GridBagLayout());
    private int filas;

    //Modificar: el elemento que se sustituye, su nodo y la posición de este bajo nodo
    Object viejo;
    DefaultMutableTreeNode nodoViejo;
    int posicionVieja;
    //Listas del documento en las que estaba el elemento, y la posición que ocupaba en cada una
    private ArrayList<List> listas = new ArrayList<List>();
    private ArrayList<Integer> posiciones = new ArrayList<Integer>();

    jfrmElemento(JFrameAREM frame, DocumentoReq doc, DefaultMutableTreeNode nodo, int hijo) {
        this.frame = frame;
        this.doc = doc;
        this.nodo = nodo;
        this.hijo = hijo;
        setDefaultCloseOperation(javax.swing.WindowConstants.DO_NOTHING_ON_CLOSE);
        addWindowListener(new java.awt.event.WindowAdapter() {
            public void windowClosing(java.awt.event.WindowEvent evt) {
                jbtnCancelarActionPerformed(null);
            }
        });
        jbtnAceptar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnAceptarActionPerformed(evt);
            }
        });
        jbtnCancelar.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                jbtnCancelarActionPerformed(evt);
            }
        });
        jtxtIdentificador.setEditable(false);
        getContentPane().add(jpnlCampos);
    }

    /**
     * Calls the model, then aceptar or insertar with the new element.
     */
    abstract void jbtnAceptarActionPerformed(java.awt.event.ActionEvent evt);

    /**
     * Cancelar and closing the window. During Modificar the element goes back where it was, in
     * the document and in the tree.
     */
    void jbtnCancelarActionPerformed(java.awt.event.ActionEvent evt) {
        if (viejo != null) {
            sustituir(viejo);
            modelo().insertNodeInto(nodoViejo, nodo, posicionVieja);
            frame.update(doc, viejo);
        }
        cerrar();
    }

    public JList getJlstautor() {
        return jlstautor;
    }

    public JList getJlstfuente() {
        return jlstfuente;
    }

    public JList getJlstDestino() {
        return jlstDestino;
    }

    public JList getJlstOrigen() {
        return jlstOrigen;
    }

    //Filas del formulario: una etiqueta y su campo
    void fila(String etiqueta, Component campo) {
        GridBagConstraints c = new GridBagConstraints();
        c.gridy = filas++;
        c.anchor = GridBagConstraints.WEST;
        c.insets = new Insets(2, 6, 2, 6);
        jpnlCampos.add(new JLabel(etiqueta), c);
        c.gridx = 1;
        c.fill = GridBagConstraints.HORIZONTAL;
        c.weightx = 1;
        jpnlCampos.add(campo, c);
    }

    //Una lista con su botón Añadir, que abre el selector que la llena
    void fila(String etiqueta, JList lista, final Supplier<JFrame> selector) {
        JButton jbtnAnadir = new JButton("Añadir");
        jbtnAnadir.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                setEnabled(false);
                selector.get().setVisible(true);
            }
        });
        lista.setVisibleRowCount(3);
        JPanel panel = new JPanel(new BorderLayout(6, 0));
        panel.add(new JScrollPane(lista));
        panel.add(jbtnAnadir, BorderLayout.EAST);
        fila(etiqueta, panel);
    }

    //Identificador (prefijo y número que da el documento) y nombre
    void cabecera(String prefijo) {
        jtxtIdentificador.setText(prefijo + doc.crearIdentificador(prefijo));
        fila("Identificador:", jtxtIdentificador);
        fila("Nombre:", jtxtNombre);
    }

    void prioridad() {
        fila("Importancia:", jcmbImportancia);
        fila("Urgencia:", jcmbUrgencia);
        fila("Estado de desarrollo:", jcmbEstado);
        fila("Estabilidad:", jcmbEstabilidad);
    }

    //Comentario, autores y fuentes
    void participantes() {
        fila("Comentario:", jtxtComentario);
        fila("Autores:", jlstautor, () -> new jfrmAnadirParticipante(doc, this, 0));
        fila("Fuentes:", jlstfuente, () -> new jfrmAnadirParticipante(doc, this, 1));
    }

    void rastreabilidad() {
        fila("Destino:", jlstDestino, () -> new jfrmAnadirRastreabilidad(doc, this, 0));
        fila("Origen:", jlstOrigen, () -> new jfrmAnadirRastreabilidad(doc, this, 1));
    }

    //Lo que siguen los requisitos y objetivos: "El sistema deberá ...", prioridad, autores, rastreabilidad
    void requisito(JTextField descripcion) {
        fila("El sistema deberá:", descripcion);
        prioridad();
        participantes();
        rastreabilidad();
        botones();
    }

    void botones() {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.RIGHT));
        panel.add(jbtnAceptar);
        panel.add(jbtnCancelar);
        getContentPane().add(panel, BorderLayout.SOUTH);
        pack();
        setLocationRelativeTo(frame);
    }

    static JPanel juntos(Component... campos) {
        JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT, 0, 0));
        for (Component c : campos) {
            panel.add(c);
        }
        return panel;
    }

    static JSpinner numero() {
        return new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 1));
    }

    static int numero(JSpinner s) {
        return (Integer) s.getValue();
    }

    static String texto(JComboBox c) {
        return c.getSelectedItem() == null ? "" : c.getSelectedItem().toString();
    }

    //Lee lo que muestra una lista del formulario
    static ArrayList lista(JList l) {
        ArrayList elementos = new ArrayList();
        for (int i = 0; i < l.getModel().getSize(); i++) {
            elementos.add(l.getModel().getElementAt(i));
        }
        return elementos;
    }

    //Tipo de acción y el nombre que lo acompaña, que se elige según el tipo
    void accion(final JComboBox tipo, final JComboBox nombres) {
        tipo.addActionListener(evt -> nombres(tipo, nombres));
        nombres(tipo, nombres);
        fila("Tipo de acción:", tipo);
        fila("Actor o caso de uso:", nombres);
    }

    //Llena nombres con los actores o los casos de uso del documento, según el tipo de acción
    private void nombres(JComboBox tipo, JComboBox nombres) {
        nombres.removeAllItems();
        List<Elemento_trazable> elementos = new ArrayList<Elemento_trazable>();
        if (tipo.getSelectedIndex() == 1) {
            elementos = doc.getMActor();
        }
        if (tipo.getSelectedIndex() == 2) {
            elementos = doc.getCaso_de_uso();
        }
        for (Elemento_trazable e : elementos) {
            nombres.addItem(e.getNombre());
        }
    }

    //Mueve el último de la lista a la posición dada, si la hay
    static void mover(List l, int posicion) {
        if (posicion >= 0) {
            l.add(posicion, l.remove(l.size() - 1));
        }
    }

    //Rellena los campos comunes con los de e, que se va a sustituir
    void rellenar(Elemento_trazable e) {
        rellenar(e, e.getIdentificador(), e.getNombre(), e.getComentario(), e.getMAutor(), e.getMFuente());
        jlstDestino.setListData(e.getMDestino().toArray());
        jlstOrigen.setListData(e.getMOrigen().toArray());
    }

    void rellenar(Elemento_no_trazable e) {
        rellenar(e, e.getIdentificador(), e.getNombre(), e.getComentario(), e.getMAutor(), e.getMFuente());
    }

    private void rellenar(Object e, String identificador, String nombre, String comentario, List autor, List fuente) {
        recordar(e);
        jtxtIdentificador.setText(identificador);
        jtxtNombre.setText(nombre);
        jtxtComentario.setText(comentario);
        jlstautor.setListData(autor.toArray());
        jlstfuente.setListData(fuente.toArray());
    }

    void prioridad(String importancia, String urgencia, String estado, String estabilidad) {
        jcmbImportancia.setSelectedItem(importancia);
        jcmbUrgencia.setSelectedItem(urgencia);
        jcmbEstado.setSelectedItem(estado);
        jcmbEstabilidad.setSelectedItem(estabilidad);
    }

    /**
     * Modificar: runs while x is still in the document and its node in the tree, before
     * JFrameAREM takes both out. Notes the node and every list of the document that holds x, so
     * that Aceptar puts the new element there and Cancelar puts x back.
     */
    void recordar(Object x) {
        viejo = x;
        for (int i = 0; i < nodo.getChildCount(); i++) {
            if (((DefaultMutableTreeNode) nodo.getChildAt(i)).getUserObject() == x) {
                nodoViejo = (DefaultMutableTreeNode) nodo.getChildAt(i);
                posicionVieja = i;
            }
        }
        for (List l : listasDelDocumento()) {
            for (int i = 0; i < l.size(); i++) {
                if (l.get(i) == x) {
                    listas.add(l);
                    posiciones.add(i);
                }
            }
        }
    }

    //Las listas de cada tipo, y las de cada elemento que apuntan a otros
    private List<List> listasDelDocumento() {
        List<List> todas = new ArrayList<List>(Arrays.asList(doc.getCaso_de_uso(), doc.getMRequisito_funcional(),
                doc.getMRequisito_Informacion(), doc.getMRequisito_noFuncional(), doc.getMObjetivo(),
                doc.getMParticipante(), doc.getMOrganizacion(), doc.getMReunion(), doc.getMSeccion(),
                doc.getMParrafo(), doc.getMMatriz(), doc.getMFichero_grafico(), doc.getMActor(),
                doc.getMRequisito_restriccion()));
        for (int i = 0, tipos = todas.size(); i < tipos; i++) {
            for (Object e : todas.get(i)) {
                if (e instanceof Elemento_trazable) {
                    Elemento_trazable t = (Elemento_trazable) e;
                    todas.addAll(Arrays.asList(t.getMAutor(), t.getMFuente(), t.getMDestino(), t.getMOrigen()));
                }
                if (e instanceof Elemento_no_trazable) {
                    todas.add(((Elemento_no_trazable) e).getMAutor());
                    todas.add(((Elemento_no_trazable) e).getMFuente());
                }
                if (e instanceof Objetivo) {
                    todas.add(((Objetivo) e).getMSubobjetivo());
                }
                if (e instanceof Reunion) {
                    todas.add(((Reunion) e).getMAsistentes());
                }
                if (e instanceof Organizacion) {
                    todas.add(((Organizacion) e).getPart_Asociados());
                }
            }
        }
        return todas;
    }

    //Pone el elemento donde estaba el que se modifica, y solo allí
    void sustituir(final Object elemento) {
        for (List l : listas) {
            l.removeIf(e -> e == elemento);
        }
        for (int i = 0; i < listas.size(); i++) {
            listas.get(i).add(Math.min(posiciones.get(i), listas.get(i).size()), elemento);
        }
    }

    void aceptar(Object elemento) {
        sustituir(elemento);
        insertar(elemento);
    }

    /**
     * Puts the element under nodo at hijo, with whatever hung under the node it replaces, and
     * refreshes the view: the model notified before the node was in the tree.
     */
    void insertar(Object elemento) {
        DefaultMutableTreeNode nuevo = new DefaultMutableTreeNode(elemento);
        while (nodoViejo != null && nodoViejo.getChildCount() > 0) {
            nuevo.add((MutableTreeNode) nodoViejo.getChildAt(0));
        }
        modelo().insertNodeInto(nuevo, nodo, hijo);
        frame.getJtreeDocumento().scrollPathToVisible(new TreePath(nuevo.getPath()));
        frame.update(doc, elemento);
        cerrar();
    }

    private DefaultTreeModel modelo() {
        return (DefaultTreeModel) frame.getJtreeDocumento().getModel();
    }

    void cerrar() {
        frame.setEnabled(true);
        dispose();
    }
}

package Vista;

import Controlador.Controlador_2;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.function.Consumer;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import javax.swing.AbstractButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JList;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreePath;

import org.eclipse.persistence.internal.jpa.EntityManagerFactoryImpl;

/**
 * Test helper: starts the program as Controlador_2 does and works its windows as a user would,
 * on the event thread. Clicks are queued, so that a modal dialog they open does not block the
 * test; the test then waits for what the click brings.
 */
class Programa {
    JFrameAREM frame;

    /** Empties the database and starts the program anew. */
    static Programa nuevo() throws Exception {
        vaciarBaseDeDatos();
        return iniciar();
    }

    /** Starts the program on what the database holds. */
    static Programa iniciar() throws Exception {
        cerrarTodo();
        SwingUtilities.invokeAndWait(() -> Controlador_2.main(new String[0]));
        Programa p = new Programa();
        p.frame = esperar(() -> ventana(JFrameAREM.class));
        return p;
    }

    static void cerrarTodo() throws Exception {
        SwingUtilities.invokeAndWait(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    static void vaciarBaseDeDatos() {
        EntityManager em = Persistence.createEntityManagerFactory("AREMJavaPU").createEntityManager();
        em.getTransaction().begin();
        em.createQuery("DELETE FROM Excepcion").executeUpdate();
        em.createQuery("DELETE FROM Paso").executeUpdate();
        em.createQuery("DELETE FROM Elemento_trazable").executeUpdate();
        em.getTransaction().commit();
        em.close();
    }

    /** How many factories of the unit are open once the unreachable ones are collected, besides
     *  the one this asks through. */
    static int fabricasAbiertas() {
        System.gc();
        System.runFinalization();
        EntityManagerFactory f = Persistence.createEntityManagerFactory("AREMJavaPU");
        int n = ((EntityManagerFactoryImpl) f).unwrap().getSetupImpl().getFactoryCount() - 1;
        f.close();
        return n;
    }

    /** The visible window of that class, or null. */
    static <T extends Window> T ventana(Class<T> clase) {
        for (Window w : Window.getWindows()) {
            if (clase.isInstance(w) && w.isVisible()) {
                return clase.cast(w);
            }
        }
        return null;
    }

    static <T> T esperar(Callable<T> algo) throws Exception {
        for (int i = 0; i < 200; i++) {
            T t = enEdt(algo);
            if (t != null && !Boolean.FALSE.equals(t)) {
                return t;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no llegó a tiempo");
    }

    static <T> T enEdt(Callable<T> algo) throws Exception {
        List<T> r = new ArrayList<T>();
        List<Exception> e = new ArrayList<Exception>();
        SwingUtilities.invokeAndWait(() -> {
            try {
                r.add(algo.call());
            } catch (Exception ex) {
                e.add(ex);
            }
        });
        if (!e.isEmpty()) {
            throw e.get(0);
        }
        return r.get(0);
    }

    static void hacer(Runnable algo) throws Exception {
        SwingUtilities.invokeAndWait(algo);
    }

    /** Queues a click and waits until the event thread has run it, or shows a dialog. */
    static void pulsar(AbstractButton b) throws Exception {
        SwingUtilities.invokeLater(b::doClick);
        SwingUtilities.invokeAndWait(() -> { });
    }

    /** Clicks the item of the menu bar, e.g. menu("Crear", "Caso de uso"). */
    void menu(String menu, String item) throws Exception {
        for (int i = 0; i < frame.getJMenuBar().getMenuCount(); i++) {
            JMenu m = frame.getJMenuBar().getMenu(i);
            for (int j = 0; m.getText().equals(menu) && j < m.getItemCount(); j++) {
                if (m.getItem(j) != null && m.getItem(j).getText().equals(item)) {
                    pulsar(m.getItem(j));
                    return;
                }
            }
        }
        throw new AssertionError("no hay " + menu + " > " + item);
    }

    /** Clicks the toolbar button with that tooltip. */
    void boton(String tooltip) throws Exception {
        pulsar((AbstractButton) componente(frame, c -> c instanceof AbstractButton
                && tooltip.equals(((JComponent) c).getToolTipText())));
    }

    /** Clicks the item of the tree's popup menu. */
    void popup(String item) throws Exception {
        for (Component c : frame.getJtreeDocumento().getComponentPopupMenu().getComponents()) {
            if (c instanceof JMenuItem && ((JMenuItem) c).getText().equals(item)) {
                pulsar((JMenuItem) c);
            }
        }
    }

    /** Selects the tree node whose text starts with that text, expanding the tree first. */
    DefaultMutableTreeNode seleccionar(String texto) throws Exception {
        return enEdt(() -> {
            for (int i = 0; i < frame.getJtreeDocumento().getRowCount(); i++) {
                frame.getJtreeDocumento().expandRow(i);
            }
            DefaultMutableTreeNode n = nodo(texto);
            frame.getJtreeDocumento().setSelectionPath(new TreePath(n.getPath()));
            return n;
        });
    }

    DefaultMutableTreeNode nodo(String texto) {
        DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) frame.getJtreeDocumento().getModel().getRoot();
        for (java.util.Enumeration e = raiz.preorderEnumeration(); e.hasMoreElements();) {
            DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
            if (String.valueOf(n.getUserObject()).startsWith(texto)) {
                return n;
            }
        }
        throw new AssertionError("no hay nodo " + texto);
    }

    /** The tree as text, a node a line, indented by depth. */
    String arbol() throws Exception {
        return enEdt(() -> {
            StringBuilder s = new StringBuilder();
            DefaultMutableTreeNode raiz = (DefaultMutableTreeNode) frame.getJtreeDocumento().getModel().getRoot();
            for (java.util.Enumeration e = raiz.preorderEnumeration(); e.hasMoreElements();) {
                DefaultMutableTreeNode n = (DefaultMutableTreeNode) e.nextElement();
                s.append("  ".repeat(n.getLevel())).append(n.getUserObject()).append('\n');
            }
            return s.toString();
        });
    }

    /** The HTML view's text, without tags. */
    String vista() throws Exception {
        return enEdt(() -> {
            JTextPane t = (JTextPane) componente(frame, c -> c instanceof JTextPane);
            return t.getDocument().getText(0, t.getDocument().getLength()).replaceAll("\\s+", " ");
        });
    }

    /** Selects the node, opens the form with Crear > item, fills it and accepts it. */
    <T extends jfrmElemento> T crear(String nodo, String item, Class<T> clase, Consumer<T> rellenar) throws Exception {
        seleccionar(nodo);
        menu("Crear", item);
        T form = form(clase);
        hacer(() -> rellenar.accept(form));
        pulsar(form.jbtnAceptar);
        return form;
    }

    /** Waits for the form of that class. */
    static <T extends jfrmElemento> T form(Class<T> clase) throws Exception {
        return esperar(() -> ventana(clase));
    }

    /** Waits for a message or confirmation dialog, answers it and returns its message. */
    static String aviso(int respuesta) throws Exception {
        JOptionPane pane = esperar(() -> {
            JDialog d = ventana(JDialog.class);
            return d == null ? null : (JOptionPane) componente(d, c -> c instanceof JOptionPane);
        });
        String mensaje = String.valueOf(pane.getMessage());
        hacer(() -> pane.setValue(respuesta));
        return mensaje;
    }

    static String aviso() throws Exception {
        return aviso(JOptionPane.OK_OPTION);
    }

    /** Waits for the file chooser and chooses that file. */
    static void elegirFichero(File f) throws Exception {
        JFileChooser fc = esperar(() -> {
            JDialog d = ventana(JDialog.class);
            return d == null ? null : (JFileChooser) componente(d, c -> c instanceof JFileChooser);
        });
        hacer(() -> {
            fc.setSelectedFile(f);
            fc.approveSelection();
        });
    }

    /** Opens the picker with the Añadir button beside the list, selects the entries that start
     *  with those texts and accepts; returns the picker's title. */
    static String elegir(JList lista, String... textos) throws Exception {
        pulsar((AbstractButton) componente(lista.getParent().getParent().getParent(),
                c -> c instanceof AbstractButton && "Añadir".equals(((AbstractButton) c).getText())));
        Window selector = esperar(() -> {
            for (Window w : Window.getWindows()) {
                if (w.isVisible() && w.getClass().getSimpleName().startsWith("jfrmAnadir")) {
                    return w;
                }
            }
            return null;
        });
        hacer(() -> {
            JList l = (JList) componente(selector, c -> c instanceof JList);
            for (int i = 0; i < l.getModel().getSize(); i++) {
                for (String t : textos) {
                    if (String.valueOf(l.getModel().getElementAt(i)).startsWith(t)) {
                        l.addSelectionInterval(i, i);
                    }
                }
            }
        });
        pulsar((AbstractButton) componente(selector, c -> c instanceof AbstractButton
                && "Aceptar".equals(((AbstractButton) c).getText())));
        return ((java.awt.Frame) selector).getTitle();
    }

    static Component componente(Container raiz, java.util.function.Predicate<Component> es) {
        for (Component c : raiz.getComponents()) {
            if (es.test(c)) {
                return c;
            }
            if (c instanceof Container) {
                Component d = componente((Container) c, es);
                if (d != null) {
                    return d;
                }
            }
        }
        return null;
    }
}

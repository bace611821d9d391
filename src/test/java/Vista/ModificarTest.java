/*
 * Exercises the Modificar entry of the document tree's popup through the Programa helper, with
 * each test starting from an emptied database via nuevo() or casoDeUso(). A test selects a node,
 * opens its form, then either changes a field and accepts or backs out, and compares the tree text
 * and the HTML view before and after. Some tests then restart with iniciar() and Archivo > Abrir
 * to check what the database kept.
 */
package Vista;

import static Vista.Programa.*;
import static org.junit.Assert.*;

import Modelo.DocumentoReq;

import java.awt.event.WindowEvent;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Modificar through the tree's popup: the element comes back anew, last under its parent, with
 * what hung under it; Cancelar leaves everything as it was.
 */
public class ModificarTest {

    @AfterClass
    public static void cerrar() throws Exception {
        // Each test leaves its main frame and perhaps a form visible, so every window is disposed
        // once the class ends.
        cerrarTodo();
    }

    /** A use case with two steps, the first with an exception. */
    static Programa casoDeUso() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText("Pedir"));
        p.crear("CU-0001", "Crear paso", jfrmCrearPaso.class, f -> f.jtxtAccion.setText("registra"));
        p.crear("CU-0001", "Crear paso", jfrmCrearPaso.class, f -> f.jtxtAccion.setText("confirma"));
        // The prefix "1. " selects the first step, so the exception hangs under step 1 rather than
        // step 2.
        p.crear("1. ", "Crear excepcion", jfrmCrearExcepcion.class, f -> f.jtxtCondicion.setText("falla"));
        return p;
    }

    @Test
    public void casoDeUsoModificadoConservaSusPasosTrasReiniciar() throws Exception {
        Programa p = casoDeUso();
        // The actor is created after the use case, so a modified use case that moves last under
        // the root must now come after ACT-0001.
        p.crear("Documento ER", "Actor", jfrmActor.class, f -> f.jtxtNombre.setText("Cliente"));
        String arbol = p.arbol();
        p.seleccionar("CU-0001");
        p.popup("Modificar");
        jfrmCasodeUso f = form(jfrmCasodeUso.class);
        assertEquals("Pedir", f.jtxtNombre.getText());
        hacer(() -> f.jtxtNombre.setText("Pedir más"));
        pulsar(f.jbtnAceptar);
        // Cuts the use case's own lines, from its row up to the actor's row, out of the earlier
        // tree and renames it, giving the subtree expected below the actor.
        String cu = arbol.substring(arbol.indexOf("  CU-0001"), arbol.indexOf("  ACT-0001")).replace("Pedir", "Pedir más");
        assertEquals("Documento ER\n  ACT-0001 Cliente\n" + cu, p.arbol());
        assertTrue(p.vista().contains("CU-0001 Pedir más paso 1. El sistema registra excepciones Paso 1: Si falla"));
        // Restarts on the same database without emptying it, so the tree is rebuilt only from what
        // was stored.
        p = iniciar();
        p.menu("Archivo", "Abrir");
        // After reopening, the expected tree holds the use case and its steps only, with no actor
        // line.
        assertEquals("Documento ER\n" + cu, p.arbol());
        assertTrue(p.vista().contains("paso 2. El sistema confirma"));
    }

    @Test
    public void cancelarDejaCadaElementoComoEstaba() throws Exception {
        Programa p = casoDeUso();
        p.crear("Documento ER", "Sección/Apéndice", jfrmSeccion.class, f -> f.jtxtNombre.setText("Intro"));
        p.crear("SEC-0001", "Requisito funcional", jfrmFuncional.class, f -> f.jtxtNombre.setText("Alta"));
        p.crear("Documento ER", "Objetivo", jfrmObjetivo.class, f -> f.jtxtNombre.setText("Ventas"));
        p.crear("OBJ-0001", "Crear Subobjetivo", jfrmObjetivo.class, f -> f.jtxtDescripcion.setText("vender en la web"));
        // The use case is the destination of the requirement, which must keep it.
        p.seleccionar("RF-0001");
        p.popup("Modificar");
        jfrmFuncional rf = form(jfrmFuncional.class);
        // Makes CU-0001 the requirement's destination, so cancelling on the use case must not drop
        // that link.
        elegir(rf.jlstDestino, "CU-0001");
        pulsar(rf.jbtnAceptar);
        String arbol = p.arbol();
        String vista = p.vista();
        for (String nodo : new String[] {"CU-0001", "SEC-0001", "OBJ-0002"}) {
            p.seleccionar(nodo);
            p.popup("Modificar");
            // The base form type serves all three nodes, since each opens a different form class.
            jfrmElemento f = form(jfrmElemento.class);
            hacer(() -> f.jtxtNombre.setText("otro"));
            if (nodo.equals("OBJ-0002")) {
                // OBJ-0002 is closed through the window instead of Cancelar, covering the second
                // way to back out.
                hacer(() -> f.dispatchEvent(new WindowEvent(f, WindowEvent.WINDOW_CLOSING)));
            } else {
                pulsar(f.jbtnCancelar);
            }
            assertEquals(arbol, p.arbol());
            assertEquals(vista, p.vista());
            // Both ways of backing out must re-enable the main frame.
            assertTrue(p.frame.isEnabled());
        }
        assertTrue(vista.contains("dependencias Pedir"));
        assertEquals(1, ((Modelo.Objetivo) p.frame.doc.getMObjetivo().get(0)).getMSubobjetivo().size());
        // Still two steps, so cancelling on the use case stored no copies.
        assertEquals(2, DocumentoReq.getData("Paso").size());
        p = iniciar();
        p.menu("Archivo", "Abrir");
        // After reopening, the expected tree is the earlier text up to the section's row, that is,
        // the root and the use case subtree.
        assertEquals(arbol.substring(0, arbol.indexOf("  SEC-0001")), p.arbol());
    }

    @Test
    public void pasoModificadoConservaSuNumeroYSusExcepciones() throws Exception {
        Programa p = casoDeUso();
        p.seleccionar("1. ");
        p.popup("Modificar");
        jfrmCrearPaso f = form(jfrmCrearPaso.class);
        assertEquals("registra", f.jtxtAccion.getText());
        hacer(() -> f.jtxtAccion.setText("anota"));
        pulsar(f.jbtnAceptar);
        // The edited step keeps number 1 and its exception but moves below step 2, while the view
        // keeps the numeric order.
        assertEquals("Documento ER\n  CU-0001 Pedir\n    2. El sistema confirma\n    1. El sistema anota\n"
                + "      Paso 1: Si falla, el sistema , a continuación este caso de uso \n", p.arbol());
        assertTrue(p.vista().contains("paso 1. El sistema anota excepciones Paso 1: Si falla"
                + ", el sistema , a continuación este caso de uso paso 2. El sistema confirma"));
        // Two steps and one exception: the rows were replaced, not duplicated.
        assertEquals(2, DocumentoReq.getData("Paso").size());
        assertEquals(1, DocumentoReq.getData("Excepcion").size());
        p.crear("CU-0001", "Crear paso", jfrmCrearPaso.class, f2 -> f2.jtxtAccion.setText("cierra"));
        // The new step is numbered 3, one past the two existing steps, although step 1 now stands
        // last.
        assertTrue(p.arbol().contains("    3. El sistema cierra\n"));
    }

    @Test
    public void subobjetivoModificadoOcupaElLugarDelViejo() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Objetivo", jfrmObjetivo.class, f -> f.jtxtNombre.setText("Ventas"));
        p.crear("OBJ-0001", "Crear Subobjetivo", jfrmObjetivo.class, f -> f.jtxtDescripcion.setText("vender en la web"));
        p.crear("OBJ-0001", "Crear Subobjetivo", jfrmObjetivo.class, f -> f.jtxtDescripcion.setText("vender en tiendas"));
        p.seleccionar("OBJ-0002");
        p.popup("Modificar");
        jfrmObjetivo f = form(jfrmObjetivo.class);
        hacer(() -> f.jtxtDescripcion.setText("vender por teléfono"));
        pulsar(f.jbtnAceptar);
        // In the tree, OBJ-0002 moves after OBJ-0003, yet the view lists OBJ-0002 first with its
        // new text.
        assertEquals("Documento ER\n  OBJ-0001 Ventas\n    OBJ-0003 \n    OBJ-0002 \n", p.arbol());
        assertTrue(p.vista().contains("Subobjetivo OBJ-0002: El sistema deberá vender por teléfono "
                + "Subobjetivo OBJ-0003: El sistema deberá vender en tiendas descripcion"));
    }
}

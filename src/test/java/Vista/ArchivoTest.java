/*
 * Drives the running program's Archivo menu and the tree popup through the Programa helpers. After
 * each action the tests check the tree text from arbol, the HTML view text from vista and the rows
 * stored under each type name through DocumentoReq.getData. Documents are built from scratch with
 * nuevo, while iniciar starts a second program instance that sees the same stored data. Dialogs
 * are confirmed through aviso, whose result is the message shown.
 */
package Vista;

import static Vista.Programa.*;
import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.swing.JOptionPane;

import Modelo.DocumentoReq;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * The Archivo menu's Nuevo, Abrir and Guardar, the tree popup's Eliminar, and the step number in
 * the performance line.
 */
public class ArchivoTest {

    /**
     * Runs once after all the tests of the class and closes, through cerrarTodo, what they left
     * open.
     */
    @AfterClass
    public static void cerrar() throws Exception {
        cerrarTodo();
    }

    @Test
    public void nuevoVaciaDocumentoArbolYVista() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Requisito funcional", jfrmFuncional.class, f -> f.jtxtNombre.setText("Alta"));
        p.menu("Archivo", "Nuevo");
        // aviso(YES_OPTION) answers the confirmation with yes and returns its text.
        assertEquals("¿Desea eliminar todo el contenido actual y generar un documento nuevo?",
                aviso(JOptionPane.YES_OPTION));
        assertEquals("Documento ER\n", p.arbol());
        assertEquals("", p.vista().trim());
        assertTrue(p.frame.doc.getMRequisito_funcional().isEmpty());
    }

    @Test
    public void abrirCargaLosCasosDeUsoUnaSolaVez() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText("Pedir"));
        p.crear("CU-0001", "Crear paso", jfrmCrearPaso.class, f -> f.jtxtAccion.setText("registra"));
        p.crear("1. ", "Crear excepcion", jfrmCrearExcepcion.class, f -> f.jtxtCondicion.setText("falla"));
        String arbol = p.arbol();
        // A second program instance starts with only the root, so Abrir must rebuild the exact
        // tree, step and exception included, from the stored data.
        p = iniciar();
        p.menu("Archivo", "Abrir");
        assertEquals(arbol, p.arbol());
        assertTrue(p.vista().contains("paso 1. El sistema registra excepciones Paso 1: Si falla"));
        // A repeated Abrir is refused and leaves the tree as it was, so nothing is loaded twice.
        p.menu("Archivo", "Abrir");
        assertEquals("No se puede abrir otro proyecto con uno en proceso.", aviso());
        assertEquals(arbol, p.arbol());
    }

    @Test
    public void guardarEscribeElHtml() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Actor", jfrmActor.class, f -> f.jtxtNombre.setText("Cliente"));
        File f = new File("target/documento.html");
        f.delete();
        p.menu("Archivo", "Guardar");
        elegirFichero(f.getAbsoluteFile());
        // The supplier yields null until the file exists, so the HTML is read only once the save
        // has written it.
        String html = esperar(() -> f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : null);
        // The identifier may be written as either a data cell or a header cell.
        assertTrue(html.contains("<td>ACT-0001</td>") || html.contains("<th>ACT-0001</th>"));
        assertTrue(html.contains("Cliente"));
        // With resultado.xml removed, the next save is expected to fail with a message and to
        // leave the earlier HTML unchanged.
        new File("resultado.xml").delete();
        p.menu("Archivo", "Guardar");
        elegirFichero(f.getAbsoluteFile());
        assertEquals("No se pudo guardar el documento.", aviso());
        assertEquals(html, new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void casoDeUsoNuevoTrasEliminarNoRepiteIdentificador() throws Exception {
        Programa p = nuevo();
        for (String nombre : new String[] {"Pedir", "Pagar", "Enviar"}) {
            p.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText(nombre));
        }
        p.seleccionar("CU-0001");
        p.popup("Eliminar");
        p.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText("Cobrar"));
        // Deleting CU-0001 does not free its number: the next use case gets CU-0004, and three
        // rows remain stored.
        assertEquals("Documento ER\n  CU-0002 Pagar\n  CU-0003 Enviar\n  CU-0004 Cobrar\n", p.arbol());
        assertEquals(3, DocumentoReq.getData("Caso_de_uso").size());
        // Not opened, the document numbers from 1 again: CU-0002 is refused by the database, and
        // the main window stays usable.
        Programa otro = iniciar();
        otro.crear("Documento ER", "Actor", jfrmActor.class, f -> f.jtxtNombre.setText("Cliente"));
        otro.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText("Vender"));
        otro.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText("Comprar"));
        // enEdt reads the frame's state on the Swing event thread.
        assertTrue(enEdt(() -> otro.frame.isEnabled()));
    }

    @Test
    public void eliminarBorraDeLaBaseYLosPasosSiguenNumerados() throws Exception {
        // The use case from ModificarTest.casoDeUso holds at least two steps. After step 1 is
        // deleted, step 2 keeps its number and the reopened document numbers the next step 3.
        Programa p = ModificarTest.casoDeUso();
        p.seleccionar("1. ");
        p.popup("Eliminar");
        p = iniciar();
        p.menu("Archivo", "Abrir");
        p.crear("CU-0001", "Crear paso", jfrmCrearPaso.class, f -> f.jtxtAccion.setText("cierra"));
        p.crear("3. ", "Crear excepcion", jfrmCrearExcepcion.class, f -> f.jtxtCondicion.setText("no hay red"));
        assertEquals("Documento ER\n  CU-0001 Pedir\n    2. El sistema confirma\n    3. El sistema cierra\n"
                + "      Paso 3: Si no hay red, el sistema , a continuación este caso de uso \n", p.arbol());
        // Deleting the use case then also removes its stored steps and exceptions, leaving only
        // Pagar.
        p.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText("Pagar"));
        p.seleccionar("CU-0001");
        p.popup("Eliminar");
        assertEquals(1, DocumentoReq.getData("Caso_de_uso").size());
        assertEquals(0, DocumentoReq.getData("Paso").size());
        assertEquals(0, DocumentoReq.getData("Excepcion").size());
        // Every save, delete and query above went through the program's one factory.
        assertEquals(1, fabricasAbiertas());
    }

    @Test
    public void lineaDeRendimientoConElNumeroDelPaso() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText("Pedir"));
        p.crear("CU-0001", "Crear paso", jfrmCrearPaso.class, f -> {
            f.jtxtAccion.setText("registra");
            f.jspnRendimiento.setValue(10);
            f.jcmbUnidadRendimiento.setSelectedItem("minuto");
        });
        // A rendimiento of 10 with unit minuto must appear as 10 veces al minuto, tagged with the
        // step's number 1.
        assertTrue(p.vista().contains("Rmaximo Paso 1: 10 veces al minuto paso 1. El sistema registra"));
    }

    @Test
    public void eliminarSubobjetivo() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Objetivo", jfrmObjetivo.class, f -> f.jtxtNombre.setText("Ventas"));
        p.crear("OBJ-0001", "Crear Subobjetivo", jfrmObjetivo.class, f -> f.jtxtDescripcion.setText("vender en la web"));
        p.seleccionar("OBJ-0002");
        p.popup("Eliminar");
        assertEquals("Documento ER\n  OBJ-0001 Ventas\n", p.arbol());
        assertFalse(p.vista().contains("vender en la web"));
        // The parent objective's own subobjective list must be emptied as well, not just the tree
        // and the view.
        assertTrue(((Modelo.Objetivo) p.frame.doc.getMObjetivo().get(0)).getMSubobjetivo().isEmpty());
    }

    @Test
    public void eliminarParticipanteDeReunionYOrganizacion() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Organización", jfrmOrganizacion.class, f -> f.jtxtNombre.setText("ACME"));
        p.crear("Documento ER", "Participante", jfrmParticipante.class, f -> {
            f.jtxtNombre.setText("Ana");
            // Index 1 is ACME, because index 0 is the combo's blank entry.
            f.jcmbOrganizacion.setSelectedIndex(1);
        });
        p.seleccionar("Documento ER");
        p.menu("Crear", "Reunion");
        jfrmReunion r = form(jfrmReunion.class);
        elegir(r.jlstasistentes, "PTC-0001");
        pulsar(r.jbtnAceptar);
        assertTrue(p.vista().contains("asistentes Ana"));
        p.seleccionar("PTC-0001");
        p.popup("Eliminar");
        // The meeting's empty name shows as RNN-0001 followed by a space. Deleting Ana removes her
        // from the meeting and from ACME, and both nodes remain.
        assertEquals("Documento ER\n  ORG-0001 ACME\n  RNN-0001 \n", p.arbol());
        assertFalse(p.vista().contains("Ana"));
    }

    @Test
    public void eliminarSeccionConLoQueContiene() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Sección/Apéndice", jfrmSeccion.class, f -> f.jtxtNombre.setText("Intro"));
        p.crear("SEC-0001", "Requisito funcional", jfrmFuncional.class, f -> f.jtxtNombre.setText("Alta"));
        p.seleccionar("Documento ER");
        p.menu("Crear", "Matriz de rastreabilidad");
        jfrmMatriz m = form(jfrmMatriz.class);
        elegir(m.jlstFilas, "Requisito funcional");
        elegir(m.jlstColumnas, "Requisito funcional");
        pulsar(m.jbtnAceptar);
        assertTrue(p.vista().contains("RF-0001 RF-0001 no"));
        p.seleccionar("SEC-0001");
        // Deleting the section removes the requirement it contains from the tree, from the matrix
        // in the view and from the document's list, while the root itself cannot be deleted.
        p.popup("Eliminar");
        assertEquals("Documento ER\n  MRT-0001 \n", p.arbol());
        assertFalse(p.vista().contains("RF-0001"));
        assertTrue(p.frame.doc.getMRequisito_funcional().isEmpty());
        p.seleccionar("Documento ER");
        p.popup("Eliminar");
        assertEquals("No es posible eliminar el nodo Documento ER", aviso());
    }
}

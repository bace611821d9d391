/*
 * Exercises each element form from the program's start. Each test fills a form in one of two ways.
 * One is the crear helper, given a node label, the creating action, the form class and a setup on
 * the form's fields. The other is step by step with seleccionar, boton or menu, form, hacer,
 * elegir and pulsar. The test then compares the tree text and looks for fragments of the HTML view
 * text, which reads as labels and values separated by spaces.
 */
package Vista;

import static Vista.Programa.*;
import static org.junit.Assert.*;

import Modelo.DocumentoReq;

import org.junit.AfterClass;
import org.junit.Test;

/**
 * Each Crear job of the main window, from the program's start: the form opens on the selected
 * node, and Aceptar puts the element in the tree and in the HTML view.
 */
public class CrearTest {

    @AfterClass
    public static void cerrar() throws Exception {
        // Closes what the tests of this class left open, once, at the end.
        cerrarTodo();
    }

    @Test
    public void casoDeUsoSeGuarda() throws Exception {
        Programa p = nuevo();
        p.seleccionar("Documento ER");
        p.boton("Caso de uso");
        jfrmCasodeUso f = form(jfrmCasodeUso.class);
        // Field values are set inside hacer before Aceptar is pressed; a frequency of 5 with unit
        // día must appear as 5 veces al día.
        hacer(() -> {
            f.jtxtNombre.setText("Pedir");
            f.jtxtEvento.setText("el cliente llama");
            f.jspnFrecuencia.setValue(5);
            f.jcmbUnidadFrecuencia.setSelectedItem("día");
        });
        pulsar(f.jbtnAceptar);
        assertEquals("Documento ER\n  CU-0001 Pedir\n", p.arbol());
        assertTrue(p.vista().contains("CU-0001 Pedir frecuencia 5 veces al día"));
        assertTrue(p.vista().contains("caso de uso cuando el cliente llama"));
        // The use case is also stored as exactly one Caso_de_uso row.
        assertEquals(1, DocumentoReq.getData("Caso_de_uso").size());
    }

    @Test
    public void pasoYExcepcion() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText("Pedir"));
        p.crear("Documento ER", "Actor", jfrmActor.class, f -> f.jtxtNombre.setText("Cliente"));
        p.crear("CU-0001", "Crear paso", jfrmCrearPaso.class, f -> {
            // Choosing the actor action type and the actor Cliente makes the step read El actor
            // pide Cliente, with the actor's name after the action.
            f.jcmbTipoAccion.setSelectedItem("Acción del actor:");
            f.jcmbNombre.setSelectedItem("Cliente");
            f.jtxtAccion.setText("pide");
        });
        // The exception is created on the step node, whose tree label is 1. followed by a space.
        p.crear("1. ", "Crear excepcion", jfrmCrearExcepcion.class, f -> {
            f.jtxtCondicion.setText("no hay stock");
            f.jtxtAccion.setText("avisa");
            f.jtxtTerminacion.setText("termina");
        });
        assertEquals("Documento ER\n  CU-0001 Pedir\n    1. El actor pide Cliente\n"
                + "      Paso 1: Si no hay stock, el sistema avisa, a continuación este caso de uso termina\n"
                + "  ACT-0001 Cliente\n", p.arbol());
        assertTrue(p.vista().contains("paso 1. El actor pide Cliente excepciones Paso 1: Si no hay stock"));
        // The step and the exception are each stored once.
        assertEquals(1, DocumentoReq.getData("Paso").size());
        assertEquals(1, DocumentoReq.getData("Excepcion").size());
        String arbol = p.arbol();
        String vista = p.vista();
        p = iniciar();
        p.boton("Abrir");
        // The reopened program loads the use case with its step and exception but not the actor,
        // so the expected tree is the earlier one minus the actor line.
        assertEquals(arbol.replace("  ACT-0001 Cliente\n", ""), p.arbol());
        // In the view, replaceAll drops everything from ACT-0001 to the end of that line, because
        // the dot does not match a line break.
        assertEquals(vista.replaceAll(" ACT-0001.*", "").trim(), p.vista().trim());
    }

    @Test
    public void requisitoDeInformacionYDato() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Requisito de información", jfrmRequisitoInf.class, f -> {
            f.jtxtNombre.setText("Clientes");
            f.jtxtDescripcion.setText("datos del cliente");
            f.jspnTiempoMax.setValue(30);
            f.jcmbUnidadMax.setSelectedItem("años");
        });
        p.seleccionar("RI-0001");
        // With RI-0001 selected, the Dato específico button opens the specific data form for it,
        // and the data become a child node labelled with their description.
        p.boton("Dato específico");
        jfrmDatoEspec f = form(jfrmDatoEspec.class);
        hacer(() -> f.jtxtDescripcion.setText("nombre y apellidos"));
        pulsar(f.jbtnAceptar);
        assertEquals("Documento ER\n  RI-0001 Clientes\n    nombre y apellidos\n", p.arbol());
        assertTrue(p.vista().contains("datosEspecificos nombre y apellidos"));
        // A lifetime of 30 with unit años reaches the view as tmaximo 30 años.
        assertTrue(p.vista().contains("tmaximo 30 años"));
    }

    @Test
    public void requisitoFuncionalConAutoresYRastreabilidad() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Participante", jfrmParticipante.class, f -> f.jtxtNombre.setText("Ana"));
        p.crear("Documento ER", "Actor", jfrmActor.class, f -> f.jtxtNombre.setText("Cliente"));
        p.seleccionar("Documento ER");
        p.menu("Crear", "Requisito funcional");
        jfrmFuncional f = form(jfrmFuncional.class);
        hacer(() -> {
            f.jtxtNombre.setText("Alta");
            f.jtxtDescripcion.setText("dar de alta clientes");
        });
        // One participant serves as both author and source, and the actor as a target; the view
        // lists them under autores, fuentes and dependencias.
        elegir(f.jlstautor, "PTC-0001");
        elegir(f.jlstfuente, "PTC-0001");
        elegir(f.jlstDestino, "ACT-0001");
        pulsar(f.jbtnAceptar);
        assertTrue(p.arbol().contains("  RF-0001 Alta\n"));
        // The description is prefixed with El sistema deberá in the view.
        assertTrue(p.vista().contains("RF-0001 Alta autores Ana fuentes Ana dependencias Cliente "
                + "descripcion El sistema deberá dar de alta clientes"));
    }

    @Test
    public void requisitoNoFuncional() throws Exception {
        Programa p = nuevo();
        p.seleccionar("Documento ER");
        p.boton("Requisito no funcional");
        jfrmRequisitoNoFuncional f = form(jfrmRequisitoNoFuncional.class);
        hacer(() -> {
            f.jtxtNombre.setText("Rapidez");
            f.jtxtDescripcion.setText("responder en un segundo");
            f.jcmbUrgencia.setSelectedItem("Baja");
        });
        pulsar(f.jbtnAceptar);
        assertTrue(p.arbol().contains("  RNF-0001 Rapidez\n"));
        // Urgency is set to Baja, while importance is left untouched and shows as Alta.
        assertTrue(p.vista().contains("El sistema deberá responder en un segundo importancia Alta urgencia Baja"));
    }

    @Test
    public void requisitoDeRestriccion() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Requisito de restricción", jfrmRestriccion.class, f -> {
            f.jtxtNombre.setText("Idioma");
            f.jtxtDescripcion.setText("hablar español");
        });
        assertTrue(p.arbol().contains("  RR-0001 Idioma\n"));
        // The same description prefix appears as for the functional requirement.
        assertTrue(p.vista().contains("RR-0001 Idioma descripcion El sistema deberá hablar español"));
    }

    @Test
    public void objetivoYSubobjetivo() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Objetivo", jfrmObjetivo.class, f -> {
            f.jtxtNombre.setText("Ventas");
            f.jtxtDescripcion.setText("vender más");
        });
        // With an objective selected, the toolbar button makes a subobjective of it.
        p.seleccionar("OBJ-0001");
        p.boton("Objetivo");
        jfrmObjetivo f = form(jfrmObjetivo.class);
        hacer(() -> {
            f.jtxtNombre.setText("Web");
            f.jtxtDescripcion.setText("vender en la web");
        });
        pulsar(f.jbtnAceptar);
        assertEquals("Documento ER\n  OBJ-0001 Ventas\n    OBJ-0002 Web\n", p.arbol());
        assertTrue(p.vista().contains("OBJ-0001 Ventas Subobjetivo OBJ-0002: El sistema deberá vender en la web"));
        // In the view the subobjective appears only inside its parent's entry, by identifier and
        // description, and never under its own name.
        assertFalse(p.vista().contains("OBJ-0002 Web"));
    }

    @Test
    public void participanteDeUnaOrganizacion() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Organización", jfrmOrganizacion.class, f -> {
            f.jtxtNombre.setText("ACME");
            f.jtxtTelefono.setText("555");
        });
        p.crear("Documento ER", "Participante", jfrmParticipante.class, f -> {
            f.jtxtNombre.setText("Ana");
            f.jtxtRol.setText("jefa");
            f.jchkCliente.setSelected(true);
            // Index 1 selects ACME, past the blank entry. The organisation then lists Ana, the
            // participant shows Porganizacion ACME, and the role flags read Sí. or No.
            f.jcmbOrganizacion.setSelectedIndex(1);
        });
        assertEquals("Documento ER\n  ORG-0001 ACME\n  PTC-0001 Ana\n", p.arbol());
        assertTrue(p.vista().contains("ORG-0001 ACME participantes Ana direccion telefono 555"));
        assertTrue(p.vista().contains("PTC-0001 Ana rol jefa cliente Sí. desarrollador No."));
        assertTrue(p.vista().contains("Porganizacion ACME"));
    }

    @Test
    public void reunionConAsistentes() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Participante", jfrmParticipante.class, f -> f.jtxtNombre.setText("Ana"));
        p.crear("Documento ER", "Participante", jfrmParticipante.class, f -> f.jtxtNombre.setText("Luis"));
        p.seleccionar("Documento ER");
        p.menu("Crear", "Reunion");
        jfrmReunion f = form(jfrmReunion.class);
        hacer(() -> {
            f.jtxtNombre.setText("Arranque");
            f.jtxtLugar.setText("Sala 1");
        });
        // The picker titles returned by elegir differ for attendees and for authors.
        assertEquals("Añadir Asistentes", elegir(f.jlstasistentes, "PTC-0001", "PTC-0002"));
        assertEquals("Añadir Participantes", elegir(f.jlstautor, "PTC-0002"));
        pulsar(f.jbtnAceptar);
        assertTrue(p.arbol().contains("  RNN-0001 Arranque\n"));
        // Authors come before attendees in the view, and each attendee has a label of its own.
        assertTrue(p.vista().contains("RNN-0001 Arranque autores Luis asistentes Ana asistentes Luis lugar Sala 1"));
    }

    @Test
    public void seccionesYApendicesNumerados() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Sección/Apéndice", jfrmSeccion.class, f -> f.jtxtNombre.setText("Intro"));
        p.crear("SEC-0001", "Sección/Apéndice", jfrmSeccion.class, f -> f.jtxtNombre.setText("Alcance"));
        p.crear("Documento ER", "Sección/Apéndice", jfrmSeccion.class, f -> f.jtxtNombre.setText("Otros"));
        p.crear("Documento ER", "Sección/Apéndice", jfrmSeccion.class, f -> {
            f.jtxtNombre.setText("Anexo");
            f.jchkApendice.setSelected(true);
        });
        p.crear("SEC-0002", "Requisito funcional", jfrmFuncional.class, f -> f.jtxtNombre.setText("Alta"));
        // Sections and appendices share the SEC- sequence, so SEC-0004 follows SEC-0003 even
        // though it is an appendix.
        assertEquals("Documento ER\n  SEC-0001 Intro\n    SEC-0002 Alcance\n      RF-0001 Alta\n"
                + "  SEC-0003 Otros\n  SEC-0004 Anexo\n", p.arbol());
        // Numbering runs Intro 1., nested Alcance 1.1., Otros 2., and the appendix Anexo A., so
        // appendices are counted apart from sections.
        assertTrue(p.vista().startsWith(" 1. Intro 1.1. Alcance RF-0001 Alta"));
        assertTrue(p.vista().contains("2. Otros A. Anexo"));
    }

    @Test
    public void parrafoDeGlosario() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Párrafo/Elemento de Glosario", jfrmParrafo.class, f -> {
            f.jtxtNombre.setText("Pedido");
            f.jtxtTexto.setText("lo que pide un cliente");
            f.jchkGlosario.setSelected(true);
        });
        p.crear("Documento ER", "Párrafo/Elemento de Glosario", jfrmParrafo.class, f -> {
            f.jtxtNombre.setText("Oculto");
            f.jtxtTexto.setText("texto suelto");
        });
        assertEquals("Documento ER\n  PRF-0001 Pedido\n  PRF-0002 Oculto\n", p.arbol());
        // The glossary entry appears as name, colon, text; the plain paragraph shows only its
        // text, so its name Oculto is absent.
        assertTrue(p.vista().contains("Pedido: lo que pide un cliente texto suelto"));
        assertFalse(p.vista().contains("Oculto"));
    }

    @Test
    public void actor() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Actor", jfrmActor.class, f -> {
            f.jtxtNombre.setText("Cliente");
            f.jtxtRepresentacion.setText("a quien compra");
        });
        assertTrue(p.arbol().contains("  ACT-0001 Cliente\n"));
        // The representation text is prefixed with Este actor representa.
        assertTrue(p.vista().contains("ACT-0001 Cliente comentarios representacion Este actor representa a quien compra"));
    }

    @Test
    public void ficheroGrafico() throws Exception {
        Programa p = nuevo();
        p.seleccionar("Documento ER");
        p.boton("Fichero grafico");
        jfrmFichero_grafico f = form(jfrmFichero_grafico.class);
        hacer(() -> f.jtxtNombre.setText("Esquema"));
        pulsar(f.jbtnExaminar);
        elegirFichero(new java.io.File("HojaDeEstilo.xsl"));
        // Examinar opens a file chooser, and picking HojaDeEstilo.xsl puts its absolute path in
        // the path field, which enEdt reads on the event thread.
        assertEquals(new java.io.File("HojaDeEstilo.xsl").getAbsolutePath(), enEdt(() -> f.jtxtRuta.getText()));
        pulsar(f.jbtnAceptar);
        assertTrue(p.arbol().contains("  FGR-0001 Esquema\n"));
        // The first graphic is captioned Figura 1, followed by its name.
        assertTrue(p.vista().contains("Figura 1: Esquema"));
    }

    @Test
    public void matrizConCeldasSiNo() throws Exception {
        Programa p = nuevo();
        p.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText("Pedir"));
        p.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText("Pagar"));
        p.seleccionar("Documento ER");
        p.menu("Crear", "Requisito funcional");
        jfrmFuncional rf = form(jfrmFuncional.class);
        // Only CU-0001 is an origin of RF-0001.
        elegir(rf.jlstOrigen, "CU-0001");
        pulsar(rf.jbtnAceptar);
        p.seleccionar("Documento ER");
        p.menu("Crear", "Matriz de rastreabilidad");
        jfrmMatriz f = form(jfrmMatriz.class);
        hacer(() -> f.jtxtNombre.setText("Trazas"));
        elegir(f.jlstFilas, "Caso de uso");
        elegir(f.jlstColumnas, "Requisito funcional");
        pulsar(f.jbtnAceptar);
        assertTrue(p.arbol().contains("  MRT-0001 Trazas\n"));
        // Use cases are the rows and functional requirements the columns. The view shows RF-0001,
        // then each use case with si where it is an origin and no otherwise: CU-0001 si, CU-0002
        // no.
        assertTrue(p.vista().contains("MRT-0001 RF-0001 CU-0001 si CU-0002 no"));
    }

    @Test
    public void avisos() throws Exception {
        Programa p = nuevo();
        p.menu("Crear", "Requisito funcional");
        // With nothing selected, Crear asks for a node.
        assertEquals("Selecciona un nodo, por favor.", aviso());
        p.crear("Documento ER", "Actor", jfrmActor.class, f -> f.jtxtNombre.setText("Cliente"));
        p.seleccionar("ACT-0001");
        p.menu("Crear", "Objetivo");
        // An actor node cannot hold an objective, because objectives need the root selected.
        assertEquals("Seleccione Documento ER, por favor.", aviso());
        p.boton("Paso");
        // The Paso button requires a use case, and none of the refused actions left an element
        // form open.
        assertEquals("No ha seleccionado un caso de uso.", aviso());
        assertNull(ventana(jfrmElemento.class));
        // With use cases stored and none in the tree, the project must be opened first.
        p.crear("Documento ER", "Caso de uso", jfrmCasodeUso.class, f -> f.jtxtNombre.setText("Pedir"));
        p = iniciar();
        p.seleccionar("Documento ER");
        p.menu("Crear", "Caso de uso");
        assertEquals("Debe de abrir el proyecto antes.", aviso());
    }
}

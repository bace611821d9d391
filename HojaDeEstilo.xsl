<?xml version="1.0" encoding="UTF-8"?>
<!-- Turns resultado.xml, as DocumentoReq.toXML writes it, into the HTML that the main window
     shows and that Guardar writes. Characters outside ASCII go out as references, so the text
     pane and the saved file read the same whatever the platform's charset. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
    <xsl:output method="html" encoding="US-ASCII"/>

    <xsl:template match="/">
        <html>
            <body>
                <xsl:apply-templates select="xml/Documento/Objeto"/>
            </body>
        </html>
    </xsl:template>

    <xsl:template match="Objeto[tipo='Seccion']">
        <h2><xsl:value-of select="nombre"/></h2>
    </xsl:template>

    <xsl:template match="Objeto[tipo='Parrafo']">
        <p><b><xsl:value-of select="nombre"/></b><xsl:value-of select="texto"/></p>
    </xsl:template>

    <xsl:template match="Objeto[tipo='fichero']">
        <p>
            <img src="{ruta}"/><br/>
            <xsl:value-of select="identificador"/><xsl:value-of select="nombre"/>
        </p>
    </xsl:template>

    <xsl:template match="Objeto[tipo='matriz']">
        <table border="1">
            <tr>
                <th><xsl:value-of select="identificador"/></th>
                <xsl:for-each select="columna">
                    <th><xsl:value-of select="nomcolum"/></th>
                </xsl:for-each>
            </tr>
            <xsl:for-each select="fila">
                <tr>
                    <th><xsl:value-of select="nomfila"/></th>
                    <xsl:for-each select="aux">
                        <td><xsl:value-of select="rastreable"/></td>
                    </xsl:for-each>
                </tr>
            </xsl:for-each>
        </table>
        <br/>
    </xsl:template>

    <!-- Every other type: a two-column table headed by identificador and nombre, then a row for
         each other child, repeated ones a row each, in the order they come. -->
    <xsl:template match="Objeto">
        <table border="1">
            <tr>
                <th><xsl:value-of select="identificador"/></th>
                <th><xsl:value-of select="nombre"/></th>
            </tr>
            <xsl:for-each select="*[not(self::identificador or self::nombre or self::tipo)]">
                <tr>
                    <td><xsl:value-of select="name()"/></td>
                    <td><xsl:value-of select="."/></td>
                </tr>
            </xsl:for-each>
        </table>
        <br/>
    </xsl:template>
</xsl:stylesheet>

<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<%@ include file="partes.jspf" %>
<html>
<head><title>Compilación</title></head>
<body>
<h1>Compilación ${beanCompilar.compilado}</h1>
<p>${beanCompilar.errores}</p>
<p><a href="${id}/${algoritmo}/miZip.zip">Descargar los ficheros (miZip.zip)</a></p>
<%= boton("AccionEjecutar", "Ejecutar con la entrada estándar") %>
<%@ include file="volver.jspf" %>
</body>
</html>

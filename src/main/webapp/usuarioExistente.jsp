<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><title>Error</title></head>
<body>
<p>El usuario ya existe.</p>
<p><a href="<%= session.getAttribute("id") == null ? "index.jsp" : "principal.jsp" %>">Volver</a></p>
</body>
</html>

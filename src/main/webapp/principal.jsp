<%@ page contentType="text/html; charset=UTF-8" pageEncoding="UTF-8"%>
<html>
<head><title>Principal</title></head>
<body>
<h1>Bienvenido, ${id}</h1>
<h2>Esquemas</h2>
<ul>
	<li><a href="DYV.jsp">Divide y vencerás</a></li>
	<li><a href="PD.jsp">Programación dinámica</a></li>
	<li><a href="rypMini.jsp">Ramificación y poda (mínimo)</a></li>
	<li><a href="rypMaxi.jsp">Ramificación y poda (máximo)</a></li>
	<li><a href="backtracking.jsp">Vuelta atrás</a></li>
</ul>
<h2>Cambiar mi contraseña</h2>
<form action="FrontController" method="post">
	<input type="hidden" name="accion" value="AccionCambiarContrasena">
	Contraseña actual: <input type="password" name="password"><br>
	Contraseña nueva: <input type="password" name="passwordNueva"><br>
	<input type="submit" value="Cambiar">
</form>
<% if ("root".equals(session.getAttribute("id"))) { %>
<h2>Administración de usuarios</h2>
<p>Usuarios: ${listaUsuarios}</p>
<h3>Registrar un usuario</h3>
<form action="FrontController" method="post">
	<input type="hidden" name="accion" value="AccionRegister">
	Usuario: <input type="text" name="id"><br>
	Contraseña: <input type="password" name="password"><br>
	<input type="submit" value="Registrar">
</form>
<h3>Eliminar un usuario</h3>
<form action="FrontController" method="post">
	<input type="hidden" name="accion" value="AccionEliminarUsuario">
	Usuario: <input type="text" name="id"><br>
	<input type="submit" value="Eliminar">
</form>
<h3>Poner la contraseña de un usuario</h3>
<form action="FrontController" method="post">
	<input type="hidden" name="accion" value="AccionCambiarContrasenaRoot">
	Usuario: <input type="text" name="id"><br>
	Contraseña nueva: <input type="password" name="passwordNueva"><br>
	<input type="submit" value="Cambiar">
</form>
<% } %>
<p><a href="index.jsp">Salir</a></p>
</body>
</html>

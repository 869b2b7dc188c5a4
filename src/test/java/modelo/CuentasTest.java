/*
 * Checks the user accounts through the front controller: login, registration, deletion and both
 * password changes, starting from a fresh web-root copy where root is the only user. Each outcome
 * is read from the forwarded view, and entrar throws unless the login reaches principal.jsp, so a
 * bare entrar call is itself an assertion.
 */
package modelo;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import org.junit.jupiter.api.Test;
import org.springframework.mock.web.MockHttpSession;

class CuentasTest {

	private final Aplicacion app;
	private final MockHttpSession root;

	CuentasTest() throws Exception {
		app = new Aplicacion();
		root = app.entrar("root", "root");
	}

	@Test
	void loginDejaIdYListaDeUsuariosYRechazaClaveMala() throws Exception {
		assertEquals("root", root.getAttribute("id"));
		// The user list is stored with each id followed by a semicolon.
		assertEquals("root;", root.getAttribute("listaUsuarios"));
		assertEquals("errorLogin.jsp", app.pedir(new MockHttpSession(), "accion", "AccionLogin", "id", "root", "password", "mala"));
		assertEquals("errorLogin.jsp", app.pedir(new MockHttpSession(), "accion", "AccionLogin", "id", "nadie", "password", "x"));
	}

	@Test
	void rootRegistraUnUsuarioQuePuedeEntrar() throws Exception {
		assertEquals("principal.jsp", app.pedir(root, "accion", "AccionRegister", "id", "ana", "password", "a1"));
		assertEquals("ana", app.entrar("ana", "a1").getAttribute("id"));
		// Registering an id that already exists is refused with its own view.
		assertEquals("usuarioExistente.jsp", app.pedir(root, "accion", "AccionRegister", "id", "ana", "password", "b"));
	}

	@Test
	void rootEliminaUnUsuarioPeroNoASiMismoNiAUnDesconocido() throws Exception {
		app.pedir(root, "accion", "AccionRegister", "id", "ana", "password", "a1");
		assertEquals("principal.jsp", app.pedir(root, "accion", "AccionEliminarUsuario", "id", "ana"));
		assertEquals("errorLogin.jsp", app.pedir(new MockHttpSession(), "accion", "AccionLogin", "id", "ana", "password", "a1"));
		// Root cannot delete itself, and an unknown id fails the same way; the last login proves
		// root survived both attempts.
		assertEquals("errorLogin.jsp", app.pedir(root, "accion", "AccionEliminarUsuario", "id", "root"));
		assertEquals("errorLogin.jsp", app.pedir(root, "accion", "AccionEliminarUsuario", "id", "nadie"));
		app.entrar("root", "root");
	}

	@Test
	void unUsuarioCambiaSuContrasenaSiDaLaActual() throws Exception {
		app.pedir(root, "accion", "AccionRegister", "id", "ana", "password", "a1");
		MockHttpSession ana = app.entrar("ana", "a1");
		// A wrong current password is refused; only the second request changes it, as the later
		// login with a2 confirms.
		assertEquals("errorLogin.jsp", app.pedir(ana, "accion", "AccionCambiarContrasena", "password", "mala", "passwordNueva", "a2"));
		assertEquals("principal.jsp", app.pedir(ana, "accion", "AccionCambiarContrasena", "password", "a1", "passwordNueva", "a2"));
		app.entrar("ana", "a2");
	}

	@Test
	void rootPoneLaContrasenaDeOtroPeroNoLaSuya() throws Exception {
		app.pedir(root, "accion", "AccionRegister", "id", "ana", "password", "a1");
		assertEquals("principal.jsp", app.pedir(root, "accion", "AccionCambiarContrasenaRoot", "id", "ana", "passwordNueva", "a3"));
		app.entrar("ana", "a3");
		// The root variant sets another user's password but refuses root's own and an unknown id.
		assertEquals("errorLogin.jsp", app.pedir(root, "accion", "AccionCambiarContrasenaRoot", "id", "root", "passwordNueva", "x"));
		assertEquals("errorLogin.jsp", app.pedir(root, "accion", "AccionCambiarContrasenaRoot", "id", "nadie", "passwordNueva", "x"));
	}

	@Test
	void peticionSinAccionConocidaOSinSesionVuelveAlIndex() throws Exception {
		// With no accion parameter PeticionHelper finds no class; the test expects that case and
		// an unlisted action both to land on index.jsp.
		assertEquals("index.jsp", app.pedir(root));
		assertEquals("index.jsp", app.pedir(root, "accion", "AccionQueNoExiste"));
		MockHttpSession anonima = new MockHttpSession();
		// A session without an id attribute fails the validation that every action but AccionLogin
		// needs, so the registration is not carried out.
		assertEquals("index.jsp", app.pedir(anonima, "accion", "AccionRegister", "id", "eva", "password", "e"));
		assertFalse(app.leer("WEB-INF/usuarios.properties").contains("eva="));
	}
}

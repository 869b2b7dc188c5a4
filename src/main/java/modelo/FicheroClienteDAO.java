/*
 * Keeps user accounts in the properties file WEB-INF/usuarios.properties under the directory
 * direc, mapping each user name to a string built from the MD5 digest of its password. Each of the
 * five methods that take direc reloads the whole file into a fresh Properties object. The writing
 * ones (create, ponerContrasena, quitarUsuario) then rewrite the whole file from that object. Each
 * of the five also reopens the stream field, so the stream given to the constructor is replaced
 * before it is ever read.
 */
package modelo;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

/**
 *
 * Clase de acceso a Fichero de la entidad Cliente implementando la interfaz ClienteDAO
 */
public class FicheroClienteDAO implements ClienteDAO {
	
	/**
	 * Shared by all methods and reassigned by each one that reads the users file.
	 */
	private FileInputStream usuarios;
	
    public FicheroClienteDAO(FileInputStream ds) {
        this.usuarios=ds;
    }

    /**
     * Adds the entry for usuario, or replaces the stored value if the name already exists. The
     * returned Cliente holds the plain clave, not the digest that was stored.
     */
    public Cliente create(String usuario, String clave, String direc) throws DAOException {
    	
		try {
			usuarios = new FileInputStream(direc + "/WEB-INF/usuarios.properties");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
		Properties props = new Properties();
		
		try {
			props.load(usuarios);
		} catch (IOException e2) {
			e2.printStackTrace();
		}
		
		/** MD5 **/
		try {
			MessageDigest messagedigest = MessageDigest.getInstance("MD5");
			messagedigest.update(clave.getBytes());				
			byte[] resumen=messagedigest.digest();			
			// The raw MD5 bytes become a String through the platform default charset, and that
			// string is what findClienteByUsuario later hands back as the client's password.
			props.setProperty(usuario, new String(resumen));            
		} catch (NoSuchAlgorithmException e2) {
			e2.printStackTrace();
		}
		
		
		FileOutputStream out;
		// Only failures to open or write the output file reach the caller as DAOException; read
		// and digest failures are printed and the method carries on.
		try {
			out = new FileOutputStream(direc + "/WEB-INF/usuarios.properties");
			try {
				props.store(out, "---No Comment---");
				try {
					out.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
				throw new DAOException(e1.getMessage());
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			throw new DAOException(e1.getMessage());
		}
		
		
		
		try {
			usuarios.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		Cliente cliente = new Cliente();
		cliente.setUsuario(usuario);
		cliente.setClave(clave);
        return cliente;
    }

    /**
     * Returns a Cliente whose clave is the stored digest string, or null when the user is absent
     * or stored with an empty value; no password is compared here.
     */
    public Cliente findClienteByUsuario(String usuario, String direc) throws DAOException {
    	try {
			usuarios = new FileInputStream(direc + "/WEB-INF/usuarios.properties");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}		
		
		Properties props = new Properties();
		
		try {
			props.load(usuarios);
		} catch (IOException e) {
			e.printStackTrace();
		}finally {
			try {
				usuarios.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		String pass=props.getProperty(usuario);
		
		if(pass!=null && !pass.equals("")){
			Cliente cliente = new Cliente();
			cliente.setUsuario(usuario);
			cliente.setClave(pass);
			return cliente;
		}
		

		return null;
    }
    
    public String findAll(String direc) throws DAOException {
		String lista_usuarios="";
        try {
				usuarios = new FileInputStream(direc + "/WEB-INF/usuarios.properties");
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			
			Properties props = new Properties();
			
			try {
				props.load(usuarios);
			} catch (IOException e) {
				e.printStackTrace();
			}finally {
				try {
					usuarios.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			
			
			// Joins every user name followed by ';' in the hash-table order of Properties, so
			// users ana and luis could give "luis;ana;"; an empty file gives "".
			Set conjunto = props.keySet();
			Iterator it = conjunto.iterator();
			
				while(it.hasNext()) { 
					lista_usuarios+=it.next()+";";
				}
			System.out.println("aaaaaaaaaaaaaaaaaaaa-> "+lista_usuarios);
			return lista_usuarios;
			
    }
	

	
	
	/**
	 * Stores the MD5 of cliente's plain password under its user name, adding the user if absent.
	 * Returns false without writing when the password is null or empty. Write errors are only
	 * printed, so true just means the input stream closed.
	 */
	public boolean ponerContrasena(Cliente cliente, String direc) {
		try {
			usuarios = new FileInputStream(direc + "/WEB-INF/usuarios.properties");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
		Properties props = new Properties();
		
		try {
			props.load(usuarios);
		} catch (IOException e) {
			e.printStackTrace();
		}
		String pass=cliente.getClave();
		if(pass!=null && !pass.equals("")){
			/**MD5**/
			try {

				MessageDigest messagedigest = MessageDigest.getInstance("MD5");
	            messagedigest.update(pass.getBytes());
	            byte[] resumen=messagedigest.digest();
		        pass=new String(resumen);

				props.remove(cliente.getUsuario());
				props.setProperty(cliente.getUsuario(), pass);
				
			            
			} catch (NoSuchAlgorithmException e2) {
				e2.printStackTrace();
			}
			
			
			FileOutputStream out;
			try {
				out = new FileOutputStream(direc + "/WEB-INF/usuarios.properties");
				try {
					props.store(out, "---No Comment---");
					try {
						out.close();
					} catch (IOException e1) {
						e1.printStackTrace();
					}
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
			}
			
			try {
				usuarios.close();
				return true;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		
		try {
			usuarios.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return false;
		

	}
	
	/**
	 * Drops the entry keyed by id and rewrites the file even when id was absent; the result
	 * reflects only whether the input stream closed, not whether a user was removed.
	 */
	public boolean quitarUsuario(String id, String direc) throws DAOException {
    	try {
			usuarios = new FileInputStream(direc + "/WEB-INF/usuarios.properties");
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
		Properties props = new Properties();
		
		try {
			props.load(usuarios);
		} catch (IOException e) {
			e.printStackTrace();
		}

		props.remove(id);
		
		FileOutputStream out;
		try {
			out = new FileOutputStream(direc + "/WEB-INF/usuarios.properties");
			try {
				props.store(out, "---No Comment---");
				try {
					out.close();
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
		}
		
		try {
			usuarios.close();
			return true;
		} catch (IOException e) {
			e.printStackTrace();
			return false;
		}
		

    }

    /**
     * Returns null for any clave.
     */
    public Cliente findClienteByPassword(String clave) throws DAOException {

		
		return null;
    }



	/**
	 * Leaves the stored accounts unchanged for any cliente.
	 */
	@Override
	public void update(Cliente cliente) throws DAOException {
		
	}





}

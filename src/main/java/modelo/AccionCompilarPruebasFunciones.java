/*
 * Writes, for each of numPru tests, a directory of C++ sources built from session-held code
 * fragments, template files in the web root and the test code posted in the request, then compiles
 * each test with g++ and reports the result through session attributes. ejecutar picks the file
 * set from the session "algoritmo" value (RYPmini/RYPmaxi, DYV or BACK) and calls compilar only if
 * every file was written without an exception. compilar reads the compiler path from
 * rutas.properties and stops at the first test whose exit code is 1. Either way the request ends
 * at erroresCompilacionPruebas.jsp, which reads "beanCompilar" and "Compilado".
 */
package modelo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.util.Properties;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

public class AccionCompilarPruebasFunciones implements Accion {
	/**
	 * Path relative to the web root of the properties file that compilar reads for the "g++1" key.
	 */
	private static final String ACCION_RUTAS = "WEB-INF/rutas.properties";	
	
	public String ejecutar(HttpServletRequest peticion, HttpServletResponse respuesta,ServletContext aplicacion){
		// This parse is outside the try, so a missing or non-numeric numPru makes Integer.valueOf
		// throw NumberFormatException out of ejecutar instead of producing an error bean.
		int numPru= Integer.valueOf(peticion.getParameter("numPru"));
		try{
			HttpSession actualSession = peticion.getSession(true);
			actualSession.setAttribute("numPru",numPru);
			
			// If the session has no "algoritmo", equals throws NullPointerException, which the
			// catch below reports as "Incorrecta"; an unknown value writes nothing but compilar
			// still runs.
			if(actualSession.getAttribute("algoritmo").equals("RYPmini") || actualSession.getAttribute("algoritmo").equals("RYPmaxi")){
				for(int i=0;i<numPru;i++){
					String codigo = peticion.getParameter("codigoPrueba"+i);
					// The three flags do not depend on i, so each test's code replaces the same
					// flagged parts; if several are "ok", the code is printed once for each of
					// them.
					String cotaInferior=peticion.getParameter("cotaInferior");
					String cotaSuperior=peticion.getParameter("cotaSuperior");
					String beneficio=peticion.getParameter("Beneficio");
					
					// Example: test 0 for session id 7 under RYPmini gives
					// <root>/7/RYPmini/prueba_0/. mkdir creates only this last level, so if the
					// parent is missing the FileWriter below throws and the catch reports the
					// exception.
					File directorio = new File(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/");
					directorio.mkdir();
					FileWriter fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"main.cpp");
					PrintWriter pw = new PrintWriter(fichero);
					// The template named by the session "tipoRyP" is copied line by line, and the
					// session main code is appended after it.
					FileReader esquemaRyP=new FileReader(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("tipoRyP"));
					BufferedReader bf = new BufferedReader(esquemaRyP);
					String sCadena;
					
					while ((sCadena = bf.readLine())!=null) {
						System.out.println(sCadena);
						pw.println(sCadena);
					}
					bf.close();
					
					// println on a null attribute writes the text "null", so a missing fragment
					// still yields a file but one that fails to compile.
					pw.println(actualSession.getAttribute("codigoMainRYP"));
					pw.close();
					
					
					fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"nodo.cpp");
					pw = new PrintWriter(fichero);
					
					//declaracion +nodo
					pw.print(actualSession.getAttribute("nodoRYP.declaracion"));
					// print adds no separators, so each fragment must carry its own line breaks;
					// the fixed order declaracion, Nodo, delete, otras decides the layout of
					// nodo.cpp.
					pw.print(actualSession.getAttribute("nodoRYP.Nodo"));
					pw.print(actualSession.getAttribute("nodoRYP.delete"));
					pw.print(actualSession.getAttribute("nodoRYP.otras"));
					
					pw.close();
					
					
					fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"problema.cpp");
					pw = new PrintWriter(fichero);
					
					//declaracion +problema
					pw.print(actualSession.getAttribute("problemaRYP.declaracion"));
					pw.print(actualSession.getAttribute("problemaRYP.problema"));
					
					// The order CS, CI, coste is fixed. Example: only cotaSuperior=ok puts the
					// test code in the CS slot and takes CI and coste from the session.
					if(cotaSuperior!=null && cotaSuperior.equals("ok"))pw.print(codigo);
					else pw.print(actualSession.getAttribute("problemaRYP.CS"));
					
					if(cotaInferior!=null && cotaInferior.equals("ok"))pw.print(codigo);
					else pw.print(actualSession.getAttribute("problemaRYP.CI"));
					
					if(beneficio!=null && beneficio.equals("ok"))pw.print(codigo);
					else pw.print(actualSession.getAttribute("problemaRYP.coste"));
					
					pw.print(actualSession.getAttribute("problemaRYP.obtenerHijos"));
					pw.print(actualSession.getAttribute("problemaRYP.mejorSolucionFinal"));
					pw.print(actualSession.getAttribute("problemaRYP.mejor"));
					pw.print(actualSession.getAttribute("problemaRYP.solucionFinal"));
					pw.print(actualSession.getAttribute("problemaRYP.delete"));
					pw.print(actualSession.getAttribute("problemaRYP.otras"));
					
					pw.close();

					fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"lista.cpp");
					pw = new PrintWriter(fichero);
					
					// lista.cpp is the shared web-root template followed by one InsertarLNV body
					// chosen by tipoInsercion; a null or unmatched value appends no InsertarLNV.
					FileReader listaCpp=new FileReader(aplicacion.getRealPath("/")+"/lista.cpp");
					// se leey se añade a un buffer

					bf = new BufferedReader(listaCpp);
					while ((sCadena = bf.readLine())!=null) {
						System.out.println(sCadena);
						pw.println(sCadena);
					}
					bf.close();
							
					String tipoInsercion=(String)actualSession.getAttribute("tipoInsercion");
					// The LIFO body moves to the first element and inserts there.
					if(tipoInsercion!=null && tipoInsercion.equals("estrategiaLIFO")){
						pw.println("void Lista::InsertarLNV(Nodo *nodo){");
						pw.println("Primero();");
						pw.println("Insertar(nodo);");
						pw.println("}");
						
					}
					// The FIFO body moves actual forward longitud-1 times from the first element
					// and then inserts.
					if(tipoInsercion!=null && tipoInsercion.equals("estrategiaFIFO")){
						pw.println("void Lista::InsertarLNV(Nodo *nodo){");
						pw.println("int cont = 1;" );
						pw.println( "Primero();" );
						pw.println("while (cont<longitud){");
						pw.println("actual = actual->siguiente;" );
						pw.println("cont++;" );
						pw.println( "}" );
						pw.println("Insertar(nodo);");
						pw.println( " }" );
						
					}
					// The LCLIFO body walks the list and breaks at the first element whose getBE
					// compares against the new node's, so insertion keeps the list ordered by
					// getBE.
					if(tipoInsercion!=null && tipoInsercion.equals("estrategiaLCLIFO")){
						pw.println( "void Lista::InsertarLNV(Nodo *nodo){" );
						pw.println( "int cont=1;" );
						pw.println( "Nodo *aux;" );
						pw.println( "Primero();" );
						pw.println("while (cont<longitud){");
						pw.println( "aux = ValorActual();" );
						// equalsIgnoreCase picks the comparison: RYPmini stops where the new BE is
						// <= the current one, and anything else (RYPmaxi here) where it is >=.
						if(((String)actualSession.getAttribute("algoritmo")).equalsIgnoreCase("RYPmini"))pw.println( "if (nodo->getBE()<=aux->getBE()) break;" );
						else pw.println( "if (nodo->getBE()>=aux->getBE()) break;" );
						pw.println( "actual = actual->siguiente;" );
						pw.println( "cont++;" );
						pw.println( "}" );
						pw.println("Insertar(nodo);");
						pw.println("}");
						
					}
					pw.close();
				}

			}else if(actualSession.getAttribute("algoritmo").equals("DYV")){
				// The DYV branch uses no main template: main.cpp holds only codigoMainDYV.
				for(int i=0;i<numPru;i++){
					String codigo = peticion.getParameter("codigoPrueba"+i);
					File directorio = new File(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/");
					directorio.mkdir();
					
					//MAIN
					FileWriter fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"main.cpp");
					PrintWriter pw = new PrintWriter(fichero);

					
					pw.println(actualSession.getAttribute("codigoMainDYV"));
					pw.close();
					
					//PROBLEMA
					fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"problema.cpp");
					pw = new PrintWriter(fichero);
					
					
					pw.print(actualSession.getAttribute("problemaDYV.declaracion"));
					System.out.println(actualSession.getAttribute("problemaDYV.declaracion"));
					// DYV.txt is placed between the problem declaration and the session fragments.
					FileReader esquemaDYV=new FileReader(aplicacion.getRealPath("/")+"/"+"DYV.txt");
					BufferedReader bf = new BufferedReader(esquemaDYV);
					String sCadena;
					
					while ((sCadena = bf.readLine())!=null) {
						pw.println(sCadena);
					}
					bf.close();
					
					pw.print(actualSession.getAttribute("problemaDYV.constructor"));
					pw.print(actualSession.getAttribute("problemaDYV.pequeno"));
					// The test code always goes right after the pequeno fragment; no request flag
					// selects its slot here.
					pw.print(codigo);
					pw.print(actualSession.getAttribute("problemaDYV.dividir"));
					pw.print(actualSession.getAttribute("problemaDYV.combinar"));
					pw.print(actualSession.getAttribute("problemaDYV.delete"));
					pw.print(actualSession.getAttribute("problemaDYV.otras"));
					
					pw.close();
					
					//BASE
					fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"base.cpp");
					pw = new PrintWriter(fichero);
					
					//declaracion +base
					pw.print(actualSession.getAttribute("baseDYV.declaracion"));
					pw.print(actualSession.getAttribute("baseDYV.constructor"));
					pw.print(actualSession.getAttribute("baseDYV.delete"));
					pw.print(actualSession.getAttribute("baseDYV.otras"));
					
					pw.close();
					
					//CONJUNTOSOLUCIONES
					fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"conjuntosoluciones.cpp");
					pw = new PrintWriter(fichero);
					
					//declaracion +conjuntosoluciones
					pw.print(actualSession.getAttribute("conjuntosolucionesDYV.declaracion"));
					pw.print(actualSession.getAttribute("conjuntosolucionesDYV.constructor"));
					pw.print(actualSession.getAttribute("conjuntosolucionesDYV.delete"));
					pw.print(actualSession.getAttribute("conjuntosolucionesDYV.otras"));
					
					pw.close();
					
					//SOLUCION
					fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"solucion.cpp");
					pw = new PrintWriter(fichero);
					
					//declaracion +solucion
					pw.print(actualSession.getAttribute("solucionDYV.declaracion"));
					pw.print(actualSession.getAttribute("solucionDYV.constructor"));
					pw.print(actualSession.getAttribute("solucionDYV.mostrar"));
					pw.print(actualSession.getAttribute("solucionDYV.delete"));
					pw.print(actualSession.getAttribute("solucionDYV.otras"));
					
					pw.close();
				}
			
			}else if(actualSession.getAttribute("algoritmo").equals("BACK")){
				
				// The BACK branch writes main.cpp, nodo.cpp, problema.cpp and lista.cpp, like
				// RYPmini/RYPmaxi, but with backtracking templates.
				for(int i=0;i<numPru;i++){
					String codigo = peticion.getParameter("codigoPrueba"+i);
					String tratarSolucion = peticion.getParameter("tratarSolucion");
					String criterio = peticion.getParameter("criterio");
					String condicionParada = peticion.getParameter("condicionParada");
					
					File directorio = new File(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/");
					directorio.mkdir();
					FileWriter fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"main.cpp");
					PrintWriter pw = new PrintWriter(fichero);
					// backtracking.txt is the BACK main template; codigoMainBACK is appended after
					// it.
					FileReader esquemaBACK=new FileReader(aplicacion.getRealPath("/")+"/backtracking.txt");
					
					// se leey se añade a un buffer
					BufferedReader bf = new BufferedReader(esquemaBACK);
					String sCadena;
					
					while ((sCadena = bf.readLine())!=null) {
						System.out.println(sCadena);
						pw.println(sCadena);
					}
					bf.close();
					
					
					pw.println(actualSession.getAttribute("codigoMainBACK"));
					pw.close();
					
					
					fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"nodo.cpp");
					pw = new PrintWriter(fichero);
					
					//declaracion +nodo
					pw.print(actualSession.getAttribute("nodoBACK.declaracion"));
					pw.print(actualSession.getAttribute("nodoBACK.Nodo"));
					pw.print(actualSession.getAttribute("nodoBACK.delete"));
					pw.print(actualSession.getAttribute("nodoBACK.otras"));
					
					pw.close();
					
					
					fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"problema.cpp");
					pw = new PrintWriter(fichero);
					
					//declaracion +problema
					pw.print(actualSession.getAttribute("problemaBACK.declaracion"));
					pw.print(actualSession.getAttribute("problemaBACK.problema"));
					pw.print(actualSession.getAttribute("problemaBACK.generarHermano"));
					pw.print(actualSession.getAttribute("problemaBACK.aumentarNivel"));
					pw.print(actualSession.getAttribute("problemaBACK.retrocederNivel"));
					System.out.println("--------> "+tratarSolucion+"   "+criterio+"  "+condicionParada);
					// Slots are filled in the order tratarSolucion, criterio, masHermanos,
					// condicionParada; masHermanos always comes from the session, and each other
					// one takes the test code when its flag is "ok".
					if(tratarSolucion!=null && tratarSolucion.equals("ok"))pw.print(codigo);
					else pw.print(actualSession.getAttribute("problemaBACK.tratarSolucion"));
					
					if(criterio!=null && criterio.equals("ok"))pw.print(codigo);
					else pw.print(actualSession.getAttribute("problemaBACK.criterio"));
					
					pw.print(actualSession.getAttribute("problemaBACK.masHermanos"));
					
					if(condicionParada!=null && condicionParada.equals("ok"))pw.print(codigo);
					else pw.print(actualSession.getAttribute("problemaBACK.condicionParada"));
					
					pw.print(actualSession.getAttribute("problemaBACK.solucion"));
					pw.print(actualSession.getAttribute("problemaBACK.delete"));
					pw.print(actualSession.getAttribute("problemaBACK.otras"));
					
					
					pw.close();
					
					fichero=new FileWriter(aplicacion.getRealPath("/")+"/"+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/" +"lista.cpp");
					pw = new PrintWriter(fichero);
					
					// listaBack.cpp is copied unchanged; BACK gets no generated InsertarLNV.
					FileReader listaCpp=new FileReader(aplicacion.getRealPath("/")+"/listaBack.cpp");
					// se leey se añade a un buffer
					bf = new BufferedReader(listaCpp);
					while ((sCadena = bf.readLine())!=null) {
						System.out.println(sCadena);
						pw.println(sCadena);
					}
					bf.close();
							
					pw.close();
				}
			
			}
		}catch (Exception e) {
			// Any failure while writing ends here: the exception text goes into a fresh bean
			// marked "Incorrecta", and compilation is skipped.
			System.out.println(e.toString());
			BeanCompilar beanCompilar = new BeanCompilar();
			beanCompilar.setErrores("<br>"+e.toString());
			beanCompilar.setCompilado("Incorrecta");
			peticion.getSession(true).setAttribute("beanCompilar", beanCompilar);
			peticion.getSession(true).setAttribute("Compilado", beanCompilar.getCompilado());
			return "erroresCompilacionPruebas.jsp";
		}
		
		
		// Compilation starts only after every test directory has been fully written.
		compilar(numPru,peticion,aplicacion);
		return "erroresCompilacionPruebas.jsp";
	}
	
	/**
	 * Compiles each prueba_i directory in turn and leaves the outcome in the session attributes
	 * "beanCompilar" and "Compilado"; with numPruebas 0 the loop does not run and neither
	 * attribute is set.
	 */
	public void compilar(int numPruebas,HttpServletRequest peticion,ServletContext aplicacion){
		HttpSession actualSession = peticion.getSession(true);
		// One bean is reused for every test, so each iteration overwrites the errors and output
		// left by the previous one.
		BeanCompilar beanCompilar = new BeanCompilar();
		
		try {
			for (int i=0;i<numPruebas;i++){
				String direccion=aplicacion.getRealPath("/")+actualSession.getAttribute("id")+"/"+actualSession.getAttribute("algoritmo")+"/"+"prueba_"+i+"/";
				
				// The properties file is reloaded for every test, so a missing file fails at the
				// first test as an IOException.
				InputStream is = new FileInputStream(aplicacion.getRealPath("/")+ACCION_RUTAS);        
				Properties props = new Properties();
				props.load(is);
				is.close();
				String strRuta=props.getProperty("g++1");
		
				// The array form of exec starts g++ with no shell; only main.cpp is passed, and
				// the executable is written as "salida" in the test directory.
				Process proc = Runtime.getRuntime().exec(new String[] {strRuta, "-o", direccion+"salida", direccion+"main.cpp"});
				
				// Both streams are drained on their own threads so the compiler cannot stall on a
				// full pipe while waitFor blocks.
				StreamGobbler errorGobbler = new StreamGobbler(proc.getErrorStream(), "");
		        StreamGobbler outputGobbler = new StreamGobbler(proc.getInputStream(), "");
		        errorGobbler.start();
		        outputGobbler.start();
		       
		        System.out.println(proc.waitFor());
		        System.out.println("Completado");
		        System.out.println("Salida: "+proc.exitValue());
		        // Busy-waits until the error thread ends, so getValor returns the whole error
		        // text.
		        while (errorGobbler.isAlive()){}
		        String textoErrores=errorGobbler.getValor();
		        // Example: the piece "/srv/app/7/DYV/prueba_0/main.cpp:3: error" keeps only
		        // "main.cpp:3: error"; a message that contains "/" after the path loses the text
		        // before its last slash too.
		        String[] lineas=textoErrores.split("<br>");
		       
		        // se deja solo la ultima parte de cada ruta en los mensajes de error
		        String resultado="";
		        for (int j=0;j<lineas.length;j++){
		        	String linea=lineas[j];
		        	String[] partes=	linea.split("/");
		        	// An empty piece, such as the one before a leading "<br>", yields just "<br>".
		        	resultado=resultado+ "<br>"+partes[partes.length-1];
		        }
		        
		        beanCompilar.setErrores(resultado);
		        
		        // Waits for the output thread in the same way before reading the program's
		        // standard output.
		        while (outputGobbler.isAlive()){}
		
		        beanCompilar.setSalida(outputGobbler.getValor());
						
		       // Only exit value 1 counts as failure. Example: a failure at i=1 stores
		       // "Incorrecta-prueba:2" and the later tests are not compiled; any other non-zero
		       // exit falls through to "Correcta".
		       if (proc.exitValue()==1){//si ha habido un error de compilacion el exit sera 1
		    	   beanCompilar.setCompilado("Incorrecta-prueba:"+(i+1));
		    	   // se almacena el bean con el error en la sesion
		    	   actualSession.setAttribute("beanCompilar", beanCompilar);
		    	   actualSession.setAttribute("Compilado",beanCompilar.getCompilado());
		    	   return;
		       }
		       // Stored after each successful test, so after the loop the session holds "Correcta"
		       // with the last test's errors and output.
		       beanCompilar.setCompilado("Correcta");
		       // se almacena el bean en la sesion
		       actualSession.setAttribute("beanCompilar", beanCompilar);
		       actualSession.setAttribute("Compilado",beanCompilar.getCompilado());
		         
			}
		}catch(IOException e) {e.printStackTrace();
			// An IOException, for example from a missing properties file or compiler, is reported
			// as "Incorrecta" with its text in the bean.
			beanCompilar.setErrores("<br>"+e.toString());
			beanCompilar.setCompilado("Incorrecta");
			actualSession.setAttribute("beanCompilar", beanCompilar);
			actualSession.setAttribute("Compilado",beanCompilar.getCompilado());
		}
		catch(InterruptedException e) {e.printStackTrace();}
	}
}

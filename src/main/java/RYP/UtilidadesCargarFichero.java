/*
 * Loads uploaded C++ files into the session and rebuilds the matching working file under web root
 * / session "id" / session "algoritmo". cargarMain keeps the whole upload and prepends the
 * "tipoRyP" template. cargarNodo and cargarProblema split the upload into parts: a declaration
 * ending at a line with a "};" token, then a fixed number of brace-balanced blocks taken in order,
 * then the rest as "otras". Each part goes to the same "nodoRYP."/"problemaRYP." keys the save
 * actions use, and the file is then rewritten from those keys. cargarLista ignores the upload and
 * copies lista.cpp from the web root.
 */
package RYP;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.StringTokenizer;

import javax.servlet.ServletContext;
import javax.servlet.http.HttpSession;

public class UtilidadesCargarFichero{
	


/**
 * Reads the whole file at direccion into session "codigoMainRYP", then rewrites main.cpp as the
 * template followed by that code. If the file cannot be opened, the method returns before changing
 * anything.
 */
static void cargarMain(HttpSession sesion, String direccion,ServletContext aplicacion){

	
	
	   BufferedReader bf=null;
	    try {
			bf=new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		}
	    
		String aux;
		String main= new String();
		try {
			while((aux=bf.readLine())!=null){
				
				// Each line is prefixed with "\n", so for example lines "a" and "b" give "\na\nb":
				// a leading newline and no trailing one.
				main+="\n"+aux;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
		sesion.setAttribute("codigoMainRYP", main);
	
		
		/**
		 * Escribimos el codigo en el fichero
		 * 
		 */
		
		String direc=(String)sesion.getAttribute("algoritmo");
	  	    FileWriter fichero3;
			try {
				File directorio = new File(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc);	  	   
				// Of the four loaders, only this one creates the algorithm folder; cargarNodo,
				// cargarProblema and cargarLista expect it to exist already.
				directorio.mkdir();
				
				fichero3 = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc+"/"+"main.cpp");
		  	    PrintWriter pw = new PrintWriter(fichero3);     
		  	    
		  	    FileReader esquemaRyP=new FileReader(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("tipoRyP"));
		        // The uploaded file's reader is closed here before bf is reused for the template.
		        bf.close();
		        bf= new BufferedReader(esquemaRyP); 
			
		        String sCadena="";	       
		        while ((sCadena = bf.readLine())!=null) { 
		        	 pw.println(sCadena);	
		        } 
		        // print adds no line break, so the stored code follows the template directly; its
		        // leading "\n" supplies a blank line between them.
		        pw.print(sesion.getAttribute("codigoMainRYP"));
				
				pw.close();
				fichero3.close();
			     bf.close();	        
			} catch (IOException e) {
				e.printStackTrace();
			}
			
}
    
//------------------------------------------------------------	
	static void cargarNodo(HttpSession sesion,String direccion,ServletContext aplicacion){
		    
			
		    // The upload is opened before the old parts are cleared, so a missing file leaves the
		    // session and nodo.cpp unchanged.
		    BufferedReader bf=null;
		    try {
				bf=new BufferedReader(new FileReader(direccion));
			} catch (FileNotFoundException e1) {
				e1.printStackTrace();
				return;
			}
			// el fichero subido sustituye a todas las partes anteriores
			for (String parte : new String[] { "declaracion", "Nodo", "delete" })
				sesion.setAttribute("nodoRYP." + parte, "");
		    
			String aux;
			String main= new String();
			// final1 signals that the declaration line was found, which ends the first phase.
			boolean final1;
			try {
				final1=false;
				// Lines are collected until one contains a whitespace-separated token exactly
				// equal to "};". For example "struct N {", "int x;", "};" gives "struct N {\nint
				// x;\n\n};". If no line matches, the whole file is consumed, the declaration stays
				// "", and the later phases read nothing.
				while((aux=bf.readLine())!=null){
					
					StringTokenizer s1=new StringTokenizer(aux);
					while(s1.hasMoreTokens()){
						String saux= s1.nextToken();
						if(saux.compareTo("};")==0){
							main+="\n";
							main+=aux;
							sesion.setAttribute("nodoRYP.declaracion", main);
							final1=true;
						}	
					}
					// The break leaves the reader just past the declaration line, so the block
					// phase starts from the next line.
					if(final1) break;
					
					main+=aux;
					main+="\n";
				}
				final1=false;
							
//				Guardamos Nodo
				
				int nCor=0;
				// nCor is the count of "{" minus "}" seen so far. primera records that a block has
				// opened, so lines before the first "{" are gathered into that block instead of
				// closing it.
				boolean primera= false;
				
				main="";
				int encontrados=0;
				while((aux=bf.readLine())!=null){
					
					StringTokenizer s1=new StringTokenizer(aux);
					while(s1.hasMoreTokens()){
						
						String saux= s1.nextToken();
						// saux contains no whitespace, so s2 yields just saux again, and the char
						// loop counts every brace in the line, including those inside strings or
						// comments.
						StringTokenizer s2 = new StringTokenizer(saux);
						while(s2.hasMoreTokens()){
							String saux2=s2.nextToken();
							for(int i=0;i<saux2.length();){
								char c=saux2.charAt(i++);
								
								if(c=='{'){
									primera=true;
									nCor++;
								}
								else if(c=='}'){
									nCor--;
								}
							}	
						}
					}
					main+=aux;
					main+="\n";
					
						// A block closes on the line where the count drops to zero or below after
						// a "{" was seen. For example "Nodo::Nodo(){" (1), "x=0;" (1), "}" (0)
						// ends block 1, which is stored as "Nodo".
						if(nCor<1 && primera){
							encontrados++;
							if(encontrados==1)
								sesion.setAttribute("nodoRYP.Nodo", main);
							else if(encontrados==2){
								sesion.setAttribute("nodoRYP.delete", main);
								// After the second block the loop stops, leaving the remaining
								// lines for "otras".
								break;
							}
							// main and primera reset for the next block, but nCor keeps its value.
							main="";	
							primera=false;
						}
					}
//				Guardamos otras
				main="";
				// The rest of the file, with a "\n" after each line, becomes "otras"; it is set
				// even when empty.
				while((aux=bf.readLine())!=null){
							
					main+=aux;
					main+="\n";
				}
				sesion.setAttribute("nodoRYP.otras", main);
				
							
			} catch (IOException e) {
				e.printStackTrace();
			}
			
			
			/**
			 * Escribimos el codigo en el fichero
			 * 
			 */
			
			String direc=(String)sesion.getAttribute("algoritmo");
		  	    FileWriter fichero3;
				try {
					
					
					// Any part the scan did not reach stays "" from the clearing loop, so nodo.cpp
					// never contains "null" for it.
					fichero3 = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc+"/"+"nodo.cpp");
			  	    PrintWriter pw = new PrintWriter(fichero3);     
			  	    
			  	    
			        pw.print(sesion.getAttribute("nodoRYP.declaracion"));
			        
			        pw.print(sesion.getAttribute("nodoRYP.Nodo"));
			      
			        pw.print(sesion.getAttribute("nodoRYP.delete"));
			        
			        pw.print(sesion.getAttribute("nodoRYP.otras"));
				       
					
					pw.close();
					fichero3.close();
					// The uploaded file stays open until here; an IOException above skips this
					// close.
					bf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
				
	}
	
	//------------------------------------------------------------	
	static void cargarProblema(HttpSession sesion,String direccion, ServletContext aplicacion){
	   				
		// A file that cannot be opened returns early, before the parts are cleared.
		BufferedReader bf=null;
		try {
			bf=new BufferedReader(new FileReader(direccion));
		} catch (FileNotFoundException e1) {
			e1.printStackTrace();
			return;
		}
		// el fichero subido sustituye a todas las partes anteriores
		for (String parte : new String[] { "declaracion", "problema", "CS", "CI", "coste", "obtenerHijos", "mejorSolucionFinal", "mejor", "solucionFinal", "delete" })
			sesion.setAttribute("problemaRYP." + parte, "");
	    
		String aux;
		String main= new String();
		boolean final1;
		try {
			final1=false;
			// The declaration is found with the same "};" token rule as in cargarNodo.
			while((aux=bf.readLine())!=null){
				
				StringTokenizer s1=new StringTokenizer(aux);
				while(s1.hasMoreTokens()){
					String saux= s1.nextToken();
					if(saux.compareTo("};")==0){
						main+="\n";
						main+=aux;
						sesion.setAttribute("problemaRYP.declaracion", main);
						final1=true;
					}	
				}
				if(final1) break;
				
				main+=aux;
				main+="\n";
			}
			final1=false;
						
//			Guardamos las funciones del problema
			
			int nCor=0;
			boolean primera= false;
			
			main="";
			int encontrados=0;
			// The counter maps the brace-balanced blocks in order: 1 problema, 2 CS, 3 CI, 4
			// coste, 5 obtenerHijos, 6 mejorSolucionFinal, 7 mejor, 8 solucionFinal, 9 delete. An
			// upload with fewer blocks leaves the later parts "".
			while((aux=bf.readLine())!=null){
				
				StringTokenizer s1=new StringTokenizer(aux);
				while(s1.hasMoreTokens()){
					
					String saux= s1.nextToken();
					StringTokenizer s2 = new StringTokenizer(saux);
					while(s2.hasMoreTokens()){
						String saux2=s2.nextToken();
						for(int i=0;i<saux2.length();){
							char c=saux2.charAt(i++);
							
							if(c=='{'){
								primera=true;
								nCor++;
							}
							else if(c=='}'){
								nCor--;
							}
						}	
					}
				}
				main+=aux;
				main+="\n";
				
					// For example, the fourth block whose braces balance becomes "coste",
					// including any comment lines written before its opening brace.
					if(nCor<1 && primera){
						encontrados++;
						if(encontrados==1)
							sesion.setAttribute("problemaRYP.problema", main);
						else if(encontrados==2){
							sesion.setAttribute("problemaRYP.CS", main);
						}
						else if(encontrados==3){
							sesion.setAttribute("problemaRYP.CI", main);
						}
						else if(encontrados==4){
							sesion.setAttribute("problemaRYP.coste", main);
						}
						else if(encontrados==5){
							sesion.setAttribute("problemaRYP.obtenerHijos", main);
						}
						else if(encontrados==6){
							sesion.setAttribute("problemaRYP.mejorSolucionFinal", main);
						}
						else if(encontrados==7){
							sesion.setAttribute("problemaRYP.mejor", main);
						}
						else if(encontrados==8){
							sesion.setAttribute("problemaRYP.solucionFinal", main);
						}
						else if(encontrados==9){
							sesion.setAttribute("problemaRYP.delete", main);
							// After the ninth block, the remaining lines go to "otras".
							break;
						}
						
						
						
						main="";	
						primera=false;
					}
				}
//			Guardamos otras
			main="";
			// Everything after the ninth block, each line followed by "\n", becomes "otras".
			while((aux=bf.readLine())!=null){
						
				main+=aux;
				main+="\n";
			}
			sesion.setAttribute("problemaRYP.otras", main);
			
						
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
		/**
		 * Escribimos el codigo en el fichero
		 * 
		 */
		
		String direc=(String)sesion.getAttribute("algoritmo");
	  	    FileWriter fichero3;
			try {
				
				
				// The eleven parts are written in the same order as in AccionRYPproblema, so
				// saving and loading keep the same layout.
				fichero3 = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc+"/"+"problema.cpp");
		  	    PrintWriter pw = new PrintWriter(fichero3);     
		  	    
		  	    
		        pw.print(sesion.getAttribute("problemaRYP.declaracion"));
		        
		        pw.print(sesion.getAttribute("problemaRYP.problema"));
		      
		        pw.print(sesion.getAttribute("problemaRYP.CS"));
		        
		        pw.print(sesion.getAttribute("problemaRYP.CI"));
		        pw.print(sesion.getAttribute("problemaRYP.coste"));
		        pw.print(sesion.getAttribute("problemaRYP.obtenerHijos"));
		        pw.print(sesion.getAttribute("problemaRYP.mejorSolucionFinal"));
		        pw.print(sesion.getAttribute("problemaRYP.mejor"));
		        pw.print(sesion.getAttribute("problemaRYP.solucionFinal"));
		        pw.print(sesion.getAttribute("problemaRYP.delete"));
		        pw.print(sesion.getAttribute("problemaRYP.otras"));
			       
				
				pw.close();
				fichero3.close();
				// An IOException above skips this close of the uploaded file.
				bf.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
	}
		
	//------------------------------------------------------------
	static void cargarLista(HttpSession sesion,String direccion, ServletContext aplicacion){
		
			// direccion is not used; the fixed lista.cpp at the web root is copied into the
			// algorithm folder, and each line is also echoed to standard output.
			String direc=(String)sesion.getAttribute("algoritmo");
		  	    FileWriter fichero3;
				try {
					// The algorithm folder must already exist here, since this method does not
					// create it.
					fichero3 = new FileWriter(aplicacion.getRealPath("/")+"/"+sesion.getAttribute("id")+"/"+direc+"/"+"lista.cpp");
			  	    PrintWriter pw = new PrintWriter(fichero3);     
			  	    
			  	    FileReader listaCpp=new FileReader(aplicacion.getRealPath("/")+"/lista.cpp");
			        BufferedReader bf= new BufferedReader(listaCpp); 
				
			        String sCadena="";	       
			        while ((sCadena = bf.readLine())!=null) { 
			        	 System.out.println(sCadena);
			        	 pw.println(sCadena);	
			        } 
				
					pw.close();
					fichero3.close();
					bf.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
		
}
	
	
	
}

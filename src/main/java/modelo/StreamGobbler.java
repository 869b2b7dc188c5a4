package modelo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.PrintWriter;

class StreamGobbler extends Thread{
    InputStream is;
    FileReader fil;
    OutputStream os;
    String type;
    String valor="",valor_numero="";
    volatile boolean continuar=true;
    
     StreamGobbler(OutputStream os,String type,FileReader fil){
        this.fil=fil;
        this.os=os;
        this.is=null;
        this.type=type;
     }

     StreamGobbler(InputStream is,String type){
    	 this.is=is;
    	 this.type=type;
     }
     
    public void run() {

       
    	//si no hay una salida por consola al cliente
    	//se suponde que hay una leactura del archivo de entrada.txt
          if(is==null){
              PrintWriter pw = new PrintWriter(os);
              try{
                  String line=null;
                  BufferedReader bf=new BufferedReader(fil);

                  while( (line = bf.readLine()) != null && continuar) {

                      pw.println(line);
                  }
                  //cerramos el buffer de lectura
                  bf.close();
                  
                  pw.close();

              }catch(IOException e){
                  e.printStackTrace();
              }catch(Throwable e){
                  //cualquier otro error se ignora
              }
              
              
          }
          
          //si tenemos una salida por consola
          //se procede a leer el clujo de entrada que en este caso es is...
          //de tipo InputStream
          else {
       
          try
          {
              InputStreamReader isr = new InputStreamReader(is);
              //creamos un bufferReader para almacenar momentaneamente los datos que estan en el InputStream
              //y la mandamos a parsear para agucar cuando se presienta una linea
              BufferedReader br = new BufferedReader(isr);
              
              String line=null;
              //leemos todo el stream hasta que llegue el final de linea
              while ( (line = br.readLine()) != null && continuar){
            	  /*una copia del valor del numero*/
            	  valor_numero=line;
	           	  System.out.println("LINE "+line);
	              valor+="<br>"+type+line;
              }
              //cerramos el buffer
              br.close();
              //cerramos el flujo de datos
              isr.close();
          } catch (IOException ioe) {
              ioe.printStackTrace(); 
          }
          
          }
    }
    
    public void detener(){
    	continuar=false;
    }
    
    
    public String getValor(){
    	return valor;
    }
    
    public String getValorNumero(){
    	return valor_numero;
    }
}

/*
 * Static helpers for persisting objects with Java serialization, converting JAXB beans to and from
 * XML, and comparing, hashing and printing objects field by field through reflection. The
 * reflective helpers read a class's own declared fields only. reflectEquals and reflectHashCode
 * both treat collections and object arrays without regard to order, so the two agree and can back
 * equals and hashCode of one class. The file helpers report I/O failure by returning null or false
 * instead of throwing.
 */
package br.com.evridor.gui;

import br.com.evridor.rest.message.OrdemBibliotecaDataRest;
import br.com.evridor.rest.message.OrdemDataRest;
import br.com.evridor.rest.message.OrdemGrupoDataRest;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collection;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;

public class ObjectUtil {

	/**
	 * Returns the deserialized object, or null when opening, reading or closing fails, including a
	 * missing file or an unknown class.
	 */
	public static Object readSerialized(File file) {
		Validate.requireNonNull(file);
		ObjectInputStream objectIn = null;
		FileInputStream fileIn = null;
		Object result;
		try {
			fileIn = new FileInputStream(file);
			objectIn = new ObjectInputStream(fileIn);
			result = objectIn.readObject();
		} catch (Throwable t) {
			try {
				if (fileIn != null)
					fileIn.close();
				if (objectIn != null)
					objectIn.close();
			} catch (Throwable closeError) {
			}
			return null;
		}
		try {
			if (fileIn != null)
				fileIn.close();
			if (objectIn != null)
				objectIn.close();
			return result;
		} catch (Throwable t) {
			return null;
		}
	}

	public static Object unmarshalXml(Class<?> type, String xml) {
		Validate.requireNonNull(type);
		Validate.requireNotBlank(xml);
		ByteArrayInputStream is = null;
		Object response = null;
		try {
			Unmarshaller jaxbUnmarshaller;
			// A new JAXBContext is built on each call.
			jaxbUnmarshaller = JAXBContext.newInstance(type).createUnmarshaller();
			is = new ByteArrayInputStream(xml.getBytes());
			// parse without DTDs or external entities
			XMLInputFactory inputFactory = XMLInputFactory.newFactory();
			inputFactory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
			inputFactory.setProperty(XMLInputFactory.SUPPORT_DTD, false);
			response = jaxbUnmarshaller.unmarshal(inputFactory.createXMLStreamReader(is));
		} catch (Throwable t) {
			t.printStackTrace();
			// When the helper does not rethrow, the error is only printed and null is returned.
			ExceptionRethrower.rethrowIfMatches(t, IOException.class, JAXBException.class);
		} finally {
			StreamCloser.closeQuietly(is);
		}
		return response;
	}

	public static boolean reflectEquals(Object obj1, Object obj2) {
		// getDeclaredFields includes private and static fields but not inherited ones, so
		// superclass state is not compared.
		if (!sameClass(obj1, obj2))
			return false;
		try {
			Field[] declaredFields = obj1.getClass().getDeclaredFields();
			for (Field field : declaredFields) {
				field.setAccessible(true);
				Object o1 = field.get(obj1);
				Object o2 = field.get(obj2);
				if (o1 instanceof Collection) {
					// The null-safe collection check also covers a null o2; a null o1 falls
					// through to equalsNullSafe below.
					if (!collectionsEqual((Collection<?>) o1, (Collection<?>) o2))
						return false;
				}
				else if(o1 instanceof Object[]) {
					Object[] array1 = (Object[]) o1;
					Object[] array2 = (Object[]) o2;
					// Arrays are wrapped as lists and compared like collections, ignoring element
					// order: {a,b} equals {b,a}.
					if (!collectionsEqual(Arrays.asList(array1),Arrays.asList(array2)))
						return false;
				}
				else {
					if (!equalsNullSafe(o1, o2)) {
						return false;
					}
				}
			}
		} catch (Throwable t) {
			ExceptionRethrower.rethrowIfMatches(t, IllegalAccessException.class);
		}
		return true;
	}

	public static String reflectToString(Object object) {
		StringBuilder b = new StringBuilder();
		b.append(object.getClass().getSimpleName()).append(" [");
		try {
			Field[] declaredFields = object.getClass().getDeclaredFields();
			boolean atLeastOneAppended = false;
			for (Field field : declaredFields) {
				field.setAccessible(true);
				String name = field.getName();
				String value = "";
				Object object2 = field.get(object);
				if (object2 instanceof Collection) {
					Collection<?> collection = (Collection<?>) object2;
					// Collections and object arrays are printed element by element through
					// Arrays.toString.
					value = Arrays.toString(collection.toArray());
				} else if (object2 instanceof Object[]) {
					Object[] array = (Object[]) object2;
					value = Arrays.toString(array);
				}
				else {
					// String.valueOf turns a null field into "null".
					value = String.valueOf(object2);
				}
				b.append(name).append("=").append(value).append(",\n");
				atLeastOneAppended = true;
			}
			if (atLeastOneAppended) {
				// Drops the trailing comma and newline after the last field, so fields x=1 and y=2
				// give "Point [x=1," then a newline and "y=2]"; with no fields the result is
				// "Point []".
				b.delete(b.length() - 2, b.length());
			}
		} catch (Throwable t) {
			ExceptionRethrower.rethrowIfMatches(t, IllegalAccessException.class);
		}
		return b.append("]").toString();
	}

	/**
	 * Same 31-based scheme as List.hashCode, over declared fields. Example with field hashes 5 and
	 * null: 31*1+5 = 36, then 31*36+0 = 1116. Collections and object arrays contribute only their
	 * size, since reflectEquals ignores their order.
	 */
	public static int reflectHashCode(Object obj) {
		final int prime = 31;
		int result = 1;
		try {
			Field[] declaredFields = obj.getClass().getDeclaredFields();
			for (Field field : declaredFields) {
				field.setAccessible(true);
				Object object = field.get(obj);
				if (object instanceof Collection)
					object = ((Collection<?>) object).size();
				else if (object instanceof Object[])
					object = ((Object[]) object).length;
				result = prime * result + ((object == null) ? 0 : object.hashCode());
			}
		} catch (Throwable t) {
			ExceptionRethrower.rethrowIfMatches(t, IllegalAccessException.class);
		}
		return result;
	}

	/**
	 * True for the same reference, both nulls included, and false when only obj2 is null; obj1
	 * must be non-null whenever obj2 is, since its class is read.
	 */
	public static boolean sameClass(Object obj1, Object obj2) {

		if (obj1 == obj2) {
			return true;
		}
		if (obj2 == null) {
			return false;
		}
		if (obj1.getClass() != obj2.getClass()) {
			return false;
		}

		return true;
	}

	public static boolean collectionsEqual(Collection<?> obj1, Collection<?> obj2) {
		// Equal when both are null, or when they have the same size and obj1 contains every
		// element of obj2, so order is ignored: [a,b] matches [b,a].
		return obj1 == null ? obj2 == null
				: obj2 != null && obj1.size() == obj2.size() && obj1.containsAll(obj2);
	}

	public static boolean equalsNullSafe(Object obj1, Object obj2) {
		// Two nulls are equal; a null obj1 never has equals called on it.
		return (obj1 == null) ? obj2 == null : obj1.equals(obj2);
	}

	/**
	 * Writes obj to file and returns true only when writing and both closes succeed; failures are
	 * printed to standard error instead of thrown.
	 */
	public static boolean writeSerialized(File file, Object obj) {
		FileOutputStream fileOut = null;

		Validate.requireNonNull(file);
		Validate.requireNonNull(obj);
		ObjectOutputStream out = null;
		try {
			fileOut = new FileOutputStream(file);
			out = new ObjectOutputStream(fileOut);
			out.writeObject(obj);
		} catch (Throwable t) {
			Throwable failure = t;
			try {
				if (fileOut != null)
					fileOut.close();
				if (out != null)
					out.close();
			} catch (Throwable closeError) {
				// A close error replaces the write error in what gets printed.
				failure = closeError;
			}
			failure.printStackTrace(System.err);
			return false;
		}
		try {
			// Closing the object stream first flushes its buffered bytes into the file stream
			// before that one is closed.
			if (out != null)
				out.close();
			if (fileOut != null)
				fileOut.close();
			return true;
		} catch (Throwable t) {
			t.printStackTrace(System.err);
		}
		return false;
	}

	/**
	 * Returns the XML text, or null when marshalling fails and the helper does not rethrow.
	 */
	public static String marshalXml(Object bean) {
		Validate.requireNonNull(bean);
		try {
			JAXBContext jaxbContext = JAXBContext.newInstance(bean.getClass());
			Marshaller jaxbMarshaller = jaxbContext.createMarshaller();
			StringWriter sw = new StringWriter();
			jaxbMarshaller.marshal(bean, sw);
			return sw.toString();
		} catch (Throwable t) {
			ExceptionRethrower.rethrowIfMatches(t, JAXBException.class);
			return null;
		}
	}

	/**
	 * Builds a sample order with one library entry and one group entry through chained setters.
	 */
	public static void buildSampleOrder(String[] args) {
		OrdemDataRest ordemRest = new OrdemDataRest();

        OrdemBibliotecaDataRest biblioteca = new OrdemBibliotecaDataRest();
        biblioteca = biblioteca.setCdBiblioteca("3").setMensagem("mensagem").setOrdem(10).setSituacao(3);
        
        OrdemGrupoDataRest grupo = new OrdemGrupoDataRest();
        grupo = grupo.setCdGrupo("1").setMensagem("fsfasgsaf").setOrdem(66).setSituacao(9);

        ordemRest
                .setClientID("teste")
                .setOrdemBiblioteca(new OrdemBibliotecaDataRest[] {biblioteca})
                .setOrdemGrupo(new OrdemGrupoDataRest[] {grupo});
	}

}

package un.nattrs.t1;

/**
 * Names of the T1 data sets and data elements, each constant holding its own name, so that
 * ds() and de() calls can name them unqualified.
 */
public interface C_T1 {
	String ACC = "ACC";
	String ARR = "ARR";
	String BEG = "BEG";
	String COD = "COD";
	String CT1 = "CT1";
	String CTF = "CTF";
	String CTL = "CTL";
	String CTN = "CTN";
	String CUO = "CUO";
	String DAT = "DAT";
	String DEC = "DEC";
	String DES = "DES";
	String DPA = "DPA";
	String END = "END";
	String FIN = "FIN";
	String FLW = "FLW";
	String GAR = "GAR";
	String GDS = "GDS";
	String GRS = "GRS";
	String IDE = "IDE";
	String ITM = "ITM";
	String LIM = "LIM";
	String NAM = "NAM";
	String NB1 = "NB1";
	String NBR = "NBR";
	String NCF = "NCF";
	String NET = "NET";
	String PCK = "PCK";
	String PRC = "PRC";
	String PTY = "PTY";
	String RSP = "RSP";
	String SLS = "SLS";
	String TMP = "TMP";
	String TPT = "TPT";
	String TRS = "TRS";
	String TYP = "TYP";
	String WDE = "WDE";
}

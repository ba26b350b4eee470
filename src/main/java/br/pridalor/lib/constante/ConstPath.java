package br.pridalor.lib.constante;

/**
 * Relative paths, so they depend on the directory they are resolved from.
 */
public interface ConstPath {
    /** imagem do pdv offline */
    public final static String ImgAvPdv = "control/img/Avpdv16.bmp";
    /** imagem do pdv online */
    public final static String ImgOnPdv = "control/img/pdv16.bmp";
    /** imagem do pdv nao encontrado */
    public final static String ImgOffPdv= "control/img/Npdv16.bmp";
    /** logototipo 22x16 */
    public final static String Logo22x16= "control/img/logo22x16.bmp";
    /** Logototipo Pridalor */
    public final static String Pridalor16= "control/img/Pridalor16.bmp";
    
    /** Som vibrate */
    public final static String Vibrate= "control/wav/vibrate.wav";
}

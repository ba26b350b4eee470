/*
 * Runs CopiaArquivo, GerenciadorDeArquivo and AtualizadorProjeto against temporary folders and the
 * working directory's guiConfigProj and tmpConfigProj. The tests check that a failed copy is
 * reported and that a refresh that cannot write leaves the project as it was.
 */
package br.pridalor.pdv;

import static org.junit.jupiter.api.Assertions.*;

import br.pridalor.desktop.pdv.util.AtualizadorProjeto;
import br.pridalor.desktop.pdv.util.CopiaArquivo;
import br.pridalor.desktop.pdv.util.GerenciadorDeArquivo;

import java.io.File;
import java.nio.file.*;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The project file helpers beside the project refresh (job 13), on guiConfigProj of the working
 * directory; the files they leave are removed afterwards.
 */
class ProjectFilesTest {

    @Test
    void aCopyThatFailsFailsTheMoveAndAFailedSwapKeepsTheProject(@TempDir Path comum) throws Exception {
        Files.createDirectories(comum.resolve("p"));
        Files.writeString(comum.resolve("p/a.txt"), "a");
        Files.writeString(comum.resolve("p/b.txt"), "b");
        // The empty file checks that a zero-length copy counts as made.
        Files.createFile(comum.resolve("p/vazio.txt"));
        Path tmp = Path.of("tmpConfigProj/p");
        try {
            assertTrue(new CopiaArquivo().copiaDirTemp(comum.toString()), "every copy made, an empty file too");
            // A directory at the target name makes that one copy fail; failing first a.txt, then
            // b.txt checks that each failure is reported.
            for (String falha : new String[] {"a.txt", "b.txt"}) { // a folder in its place: the copy fails
                new GerenciadorDeArquivo().removeDiretorio(tmp.toFile());
                Files.createDirectories(tmp.resolve(falha));
                assertFalse(new CopiaArquivo().copiaDirTemp(comum.toString()), falha);
            }
            new GerenciadorDeArquivo().removeDiretorio(tmp.getParent().toFile());
            String[] projeto = new File("guiConfigProj").list();
            // tmpConfigProj was removed just before, so the swap reports failure, and the listing
            // taken earlier shows guiConfigProj untouched.
            assertFalse(new CopiaArquivo().atualizaProjetoDiretorio(), "no tmpConfigProj");
            assertArrayEquals(projeto, new File("guiConfigProj").list());
        } finally {
            new GerenciadorDeArquivo().removeDiretorio(tmp.getParent().toFile());
        }
        // The move within comum leaves c.txt holding a.txt's text.
        assertTrue(new GerenciadorDeArquivo().moverArquivo(comum.resolve("p/a.txt").toFile(), comum.resolve("c.txt").toFile()));
        assertEquals("a", Files.readString(comum.resolve("c.txt")));
    }

    @Test
    void theRefreshKeepsTheProjectsFileWhenItsNewCopyCannotBeWritten(@TempDir Path comum) throws Exception {
        Path nota = Path.of("guiConfigProj/loja/nota.txt"), temp = Path.of(nota + "_temp");
        Files.writeString(nota, "velha");
        // skip(1) leaves out the root; walk lists a directory before its files, so each folder
        // exists in comum before files are copied into it.
        try (Stream<Path> s = Files.walk(Path.of("guiConfigProj")).skip(1)) {
            for (Path p : (Iterable<Path>) s::iterator)
                Files.copy(p, comum.resolve(Path.of("guiConfigProj").relativize(p).toString()), StandardCopyOption.COPY_ATTRIBUTES);
        }
        Files.writeString(comum.resolve("loja/nota.txt"), "nova");
        // Writes through this link fail as /dev/full reports no space, so the new nota.txt cannot
        // be written.
        Files.createSymbolicLink(temp, Path.of("/dev/full")); // the copy goes to a full disk
        try {
            new AtualizadorProjeto().atualizaProjeto(comum.toFile());
            // NOFOLLOW_LINKS shows nota.txt was not replaced by the link, and its text shows the
            // old content was kept.
            assertTrue(Files.isRegularFile(nota, LinkOption.NOFOLLOW_LINKS));
            assertEquals("velha", Files.readString(nota));
        } finally {
            Files.deleteIfExists(temp);
            Files.deleteIfExists(nota);
        }
    }
}
